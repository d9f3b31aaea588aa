// Stand-in for an AndroidX internal; declarations only.
package unnamed;

public final class ValueHolder {
    public Object value;
}
