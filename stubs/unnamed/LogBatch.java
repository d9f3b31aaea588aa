package unnamed;

// Stand-in for the transport backend's batched log request, renamed.
public interface LogBatch {
}
