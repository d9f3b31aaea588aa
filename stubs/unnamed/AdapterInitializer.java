// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class AdapterInitializer {
    public Context context;
    public ScheduledExecutorService timeoutExecutor;
    public AdapterEventLogger eventLogger;
    public InitTracker initTracker;
    public Executor callbackExecutor;
    public AdapterFactory adapterFactory;
    public Executor initExecutor;
    public ResultFuture statusFuture;
    public CuiMonitor cuiMonitor;

    public void updateStatus(String adapterName, int state, String description, boolean ready) {}
    public List getStatuses() { return null; }
    public AdapterEntry find(String adapterName) { return null; }
}
