package unnamed;

// Stand-in for a Mobile Ads SDK holder of a JavaScript engine, renamed.
public final class EngineHolder {
    public EngineRef engine;
}
