// Stand-in for a Guava internal; declarations only.
package unnamed;

public final class CollectPreconditions {
    public static void checkNonnegative(int value, String name) {
    }
}
