package unnamed;

// Stand-in for a Mobile Ads SDK JavaScript engine error, renamed.
public final class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }
}
