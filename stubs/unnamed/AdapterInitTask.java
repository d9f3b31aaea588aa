// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.ArrayList;

public final class AdapterInitTask implements Runnable {
    public AdapterInitTask(AdapterInitializer initializer, String adapterName, AdapterInitCallback callback, AdapterWrapper adapter, ArrayList formatConfigs) {
    }

    @Override
    public void run() {}
}
