// Stand-in for an AndroidX Fragment internal; declarations only.
package unnamed;

import java.util.ArrayDeque;

public class FragmentHost {
    public ArrayDeque pendingLaunches;
    public Store fragmentStore;

    public interface Store {
        HostedFragment findByWho(String who);
    }
}
