// Stand-in for R8's outlined string-building helpers, renamed.
package unnamed;

public abstract class GeneratedOutlineSupport {
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }
}
