package unnamed;

// Stand-in for a library state listener, renamed.
public interface StateListener extends Releaser {
}
