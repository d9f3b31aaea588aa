package unnamed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EvictingPairMap extends LinkedHashMap {
  public final EntryCache cache;

  public EvictingPairMap(EntryCache cache) {
    super();
    this.cache = cache;
  }

  @Override
  public final boolean removeEldestEntry(Map.Entry eldest) {
    synchronized (cache) {
      int size = size();

      if (size > cache.maxSize) {
        // Over the limit: queue the evicted key with its label before the entry is dropped
        cache.evicted.add(new Pair<>((String) eldest.getKey(), ((TaggedRecord) eldest.getValue()).label));

        return size() > cache.maxSize;
      }
    }

    return false;
  }
}
