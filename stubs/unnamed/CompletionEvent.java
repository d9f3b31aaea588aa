package unnamed;

// Stand-in for a library completion event, renamed.
public interface CompletionEvent {
}
