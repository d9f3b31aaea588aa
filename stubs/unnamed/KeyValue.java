// Stand-in for Kotlin's Pair, renamed.
package unnamed;

public final class KeyValue {
    public Object key;
    public Object value;
}
