package unnamed;

// Stand-in for a library completion listener, renamed.
public interface CompletionListener {
    void onComplete(CompletionEvent event);
}
