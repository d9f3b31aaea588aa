// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public class ErrorReporter {
    public static void report(String message) {
    }

    public static void report(Throwable error) {
    }
}
