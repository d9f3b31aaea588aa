// Stand-in for a Guava internal; declarations only.
package unnamed;

public final class DescriptionBuilder {
    public Object tail;

    public DescriptionBuilder(String className) {
    }
}
