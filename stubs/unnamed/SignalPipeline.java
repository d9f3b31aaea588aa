// Stand-in for the ads SDK's signal pipeline, renamed.
package unnamed;

public interface SignalPipeline {
    PendingResult map(Object function);
}
