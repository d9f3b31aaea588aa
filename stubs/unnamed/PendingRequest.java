package unnamed;

// Stand-in for a library pending request with its lock, renamed.
public final class PendingRequest {
    public final Object lock = new Object();
    public Object result;
    public Object listener;
}
