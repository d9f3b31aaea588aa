package unnamed;

// Stand-in for a library value listener, renamed.
public interface ValueListener {
    void onValueReceived(Object value);
}
