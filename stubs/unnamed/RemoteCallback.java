package unnamed;

// Stand-in for a Mobile Ads SDK remote callback, renamed.
public interface RemoteCallback {
    void deliver(Object payload);
}
