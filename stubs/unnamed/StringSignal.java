// Stand-in for an ads SDK signal value, renamed.
package unnamed;

public final class StringSignal {
    public StringSignal(String value, int kind) {
    }
}
