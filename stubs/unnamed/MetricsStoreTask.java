package unnamed;

// Stand-in for the transport runtime's metrics task, renamed.
public final class MetricsStoreTask {
    public Object store;
}
