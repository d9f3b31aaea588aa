// Stand-in for an ads SDK signal lambda class, renamed.
package unnamed;

public final class SignalTask {
    public SignalTask(ProduceTask owner, int kind) {
    }
}
