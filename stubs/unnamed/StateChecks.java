// Stand-in for ExoPlayer's Assertions, renamed.
package unnamed;

public abstract class StateChecks {
    public static void fail() {
    }
}
