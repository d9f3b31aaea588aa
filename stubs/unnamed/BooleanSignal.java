// Stand-in for an ads SDK signal value, renamed.
package unnamed;

public final class BooleanSignal {
    public BooleanSignal(int kind, boolean value) {
    }
}
