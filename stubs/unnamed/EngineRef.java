package unnamed;

// Stand-in for a Mobile Ads SDK JavaScript engine reference, renamed.
public interface EngineRef {
    void release();
}
