package unnamed;

// Stand-in for a library full-stack error, renamed.
public final class CapacityException extends RuntimeException {
}
