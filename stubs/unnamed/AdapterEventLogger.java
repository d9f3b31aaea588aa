// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.HashMap;
import java.util.List;

public class AdapterEventLogger {
    public List pendingEvents;

    public void logAdapterStart(String adapterName) {}
    public HashMap newEventMap() { return null; }
}
