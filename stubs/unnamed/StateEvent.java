package unnamed;

// Stand-in for a library state event, renamed.
public interface StateEvent {
}
