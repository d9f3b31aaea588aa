package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for a Mobile Ads SDK view tracker with its active tasks, renamed.
public final class WindowTarget {
    public static final Set activeTasks = ConcurrentHashMap.newKeySet();
}
