// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import java.util.ArrayList;

public class EngineLoadTracker {
    public long startTime;
    public ArrayList latencies;
    public Object owner;
    public Object options;
    public Object listener;
}
