/*
 * Holds an id, a label and a tag set as final fields, set once by the constructor.
 */
package unnamed;

import java.util.HashSet;

public final class TaggedRecord {
    public final Long id;
    public final String label;
    public final HashSet tags;

    public TaggedRecord(Long id, String label, HashSet tags) {
        this.id = id;
        this.label = label;
        this.tags = tags;
    }
}
