package unnamed;

import java.util.ArrayDeque;

// Stand-in for AndroidX fragment's FragmentManager (pending permission requests), renamed.
public final class FragmentRegistry {
    public ArrayDeque pendingRequests;
    public Store store;

    public interface Store {
        HostedFragment findActive(String who);
    }
}
