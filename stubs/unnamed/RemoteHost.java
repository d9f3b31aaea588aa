package unnamed;

// Stand-in for a Mobile Ads SDK remote host of an ad view, renamed.
public interface RemoteHost {
    Object getContextHandle();

    void attachView(WrappedObject view);
}
