/*
 * Metrics record holding two long counters, exported as a map with keys 0 and 1.
 */
package unnamed;

import java.util.HashMap;

public final class CounterMetrics extends MetricsRecord {
    public long primaryCount;
    public long secondaryCount;

    @Override
    public final HashMap toMap() {
        // The keys are boxed Integers 0 and 1. For example, counts 5 and 2 give {0=5, 1=2}.
        final HashMap hashMap = new HashMap();
        hashMap.put(0, this.primaryCount);
        hashMap.put(1, this.secondaryCount);
        return hashMap;
    }

    public CounterMetrics(int code) {
        super(code);
    }
}
