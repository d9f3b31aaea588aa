package unnamed;

// Stand-in for a library critical section run under a guard, renamed.
public interface ResultTask {
    Object run();
}
