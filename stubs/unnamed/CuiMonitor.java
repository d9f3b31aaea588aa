// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class CuiMonitor implements Runnable {
    public static final Object initLock = new Object();
    public static final Object eventLock = new Object();
    public boolean started;
    public String appId;
    public Context context;
    public long clientVersion;
    public CuiSession session;
    public MenuLayerFactory eventBatch;
    public PackageInfo versionInfo;
    public List eventList;
    public AdapterInitializer adapterRegistry;

    public static boolean isEnabled() { return false; }

    public void record(Object event) {}

    @Override
    public void run() {}
}
