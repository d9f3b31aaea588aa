package unnamed;

// Stand-in for a library signal target, renamed.
public interface SignalTarget extends ResetListener {
}
