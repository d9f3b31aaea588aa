// Stand-in for an ads SDK signal fallback lambda class, renamed.
package unnamed;

public final class SignalFallback {
    public SignalFallback(ProduceTask owner, int kind) {
    }
}
