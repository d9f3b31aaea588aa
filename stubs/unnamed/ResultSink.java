package unnamed;

// Stand-in for a Mobile Ads SDK remote result sink, renamed.
public interface ResultSink {
    void deliver(Object payload);

    void send(Object payload) throws android.os.RemoteException;
}
