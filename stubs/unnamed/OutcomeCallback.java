package unnamed;

// Stand-in for Guava's FutureCallback, renamed.
public interface OutcomeCallback {
    void onFailure(Throwable error);

    void onVoidResult(Object value);
}
