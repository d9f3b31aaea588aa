package unnamed;

// Stand-in for a Mobile Ads SDK JavaScript engine callback, renamed.
public interface EngineCallback {
    default void onEngine(EngineRef engine) {
    }

    void onEngineUnavailable();
}
