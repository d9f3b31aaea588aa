// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class PreloadScheduler {
    public AtomicBoolean stopped;

    public void scheduleNext(Long delayMs) {}
}
