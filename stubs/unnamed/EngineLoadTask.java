// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import java.util.ArrayList;

public class EngineLoadTask implements Runnable {
    public EngineLoadTask(Object owner, Object options, Object listener, ArrayList latencies, long startTime, int kind) {
    }

    @Override
    public void run() {
    }
}
