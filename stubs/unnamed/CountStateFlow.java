/*
 * Keeps no state, unlike MutableStateFlow: reads give null and compareAndSet always fails.
 */
package unnamed;

// Stand-in for kotlinx.coroutines' MutableStateFlow (per-index counters), renamed.
public final class CountStateFlow {
    public CountStateFlow(int[] counts) {
    }

    public Object getCurrent() {
        return null;
    }

    public boolean compareAndSet(Object expected, Object update) {
        return false;
    }

    public void collect(ValueCollector collector, CollectContinuation continuation) {
    }
}
