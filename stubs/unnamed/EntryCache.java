// Stand-in for a library size-bounded cache with its eviction queue, renamed.
package unnamed;

import java.util.List;

public final class EntryCache {
    public int maxSize;
    public List evicted;
}
