package unnamed;

// Stand-in for ExoPlayer's parser checks, renamed.
public final class ParseChecks {
    public static void check(String message, boolean expression) {
    }
}
