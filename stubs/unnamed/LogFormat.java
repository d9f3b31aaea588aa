// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public final class LogFormat {
    public static String formatPair(StringBuilder builder, String first, int firstValue, String second, int secondValue) {
        return builder.append(first).append(firstValue).append(second).append(secondValue).toString();
    }

    public static void warnWithValue(StringBuilder builder, String message, int value, String tag) {
    }
}
