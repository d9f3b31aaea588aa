/*
 * Small map helpers that size a LinkedHashMap for an expected count and turn a list of KeyValue
 * pairs into a map, with empty and single-entry lists taking cheaper paths.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class CollectionsUtil extends PayloadSink {
    public static Object getValueOrThrow(LinkedHashMap linkedHashMap, Object key) {
        linkedHashMap.getClass();
        Object value = linkedHashMap.get(key);
        // A null result alone is ambiguous, so containsKey tells a key mapped to null, which is
        // returned, apart from an absent key, which throws.
        if (value == null && !linkedHashMap.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            // Dividing by the default 0.75 load factor lets the map hold i entries without
            // resizing, so 6 gives 9.
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map toMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            int i = 0;
            if (size != 1) {
                Map m = new LinkedHashMap(mapCapacity(arrayList.size()));
                int size1 = arrayList.size();
                while (i < size1) {
                    KeyValue pair = (KeyValue) arrayList.get(i);
                    i++;
                    // A repeated key keeps its first position but takes the later value.
                    m.put(pair.key, pair.value);
                }
                return m;
            }
            KeyValue single = (KeyValue) arrayList.get(0);
            single.getClass();
            Map singletonMap = Collections.singletonMap(single.key, single.value);
            singletonMap.getClass();
            return singletonMap;
        }
        return EmptyMaps.INSTANCE;
    }
}
