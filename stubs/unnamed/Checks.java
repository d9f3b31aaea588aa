// Stand-in for a library preconditions class, renamed.
package unnamed;

public abstract class Checks {
    public static void checkArgument(boolean expression) {
    }
}
