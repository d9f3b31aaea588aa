package unnamed;

// Stand-in for a library error state, renamed.
public interface ErrorState {
    boolean isResolved();
}
