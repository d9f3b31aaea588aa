// Stand-in for a Guava internal; declarations only.
package unnamed;

public final class DescriptionEntry {
    public Object next;
    public Object value;

    public DescriptionEntry(int kind, boolean unnamed) {
    }
}
