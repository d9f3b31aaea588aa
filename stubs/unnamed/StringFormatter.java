// Stand-in for R8's outlined string-building helpers, renamed.
package unnamed;

public abstract class StringFormatter {
    public static void appendFields(StringBuilder builder, String first, long value, String second) {
        builder.append(first).append(value).append(second);
    }

    public static String appendLast(StringBuilder builder, int value, String last) {
        return builder.append(value).append(last).toString();
    }

    public static String build(StringBuilder builder, String first, String second, String third) {
        return GeneratedOutlineSupport.appendAll(builder, first, second, third);
    }
}
