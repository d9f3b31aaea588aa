// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import java.util.function.Supplier;

public class SignalCollector {
    public CallScope callScope;
    public MetricsRecorder metrics;
    public long lastRefreshTime;
    public boolean cacheEnabled;
    public long cacheWindowMs;
    public InitState initState;
    public long shortTimeoutMs;
    public long timeoutMs;
    public Supplier cacheProvider;
    public TouchTracker touchTracker;
}
