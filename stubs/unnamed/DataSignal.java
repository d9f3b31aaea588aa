// Stand-in for an ads SDK signal value, renamed.
package unnamed;

public final class DataSignal {
    public DataSignal(int kind, Object value) {
    }
}
