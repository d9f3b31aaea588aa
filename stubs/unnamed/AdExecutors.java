// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdExecutors {
    public static ScheduledExecutorService scheduled;
    public static Executor background;
}
