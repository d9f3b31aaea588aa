// Stand-in for a Play services internal; declarations only.
package unnamed;

public final class dv {
    public static void k(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
