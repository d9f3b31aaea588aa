package unnamed;

// Stand-in for a library state-event callback, renamed.
public interface Releaser {
    void onStateEvent(StateEvent event);
}
