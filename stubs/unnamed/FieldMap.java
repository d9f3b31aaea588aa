// Stand-in for protobuf's MapFieldLite, renamed.
package unnamed;

import java.util.LinkedHashMap;

public final class FieldMap extends LinkedHashMap {
    public static final FieldMap EMPTY = new FieldMap();
    public boolean isMutable;

    /**
     * Returns null; MapFieldLite returns a new mutable copy.
     */
    public FieldMap mutableCopy() {
        return null;
    }
}
