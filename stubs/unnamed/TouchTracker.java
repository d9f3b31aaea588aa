// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class TouchTracker {
    public AtomicReference current;
    public MetricsRecorder metrics;
}
