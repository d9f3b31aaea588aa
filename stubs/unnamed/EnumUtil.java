// Stand-in for protobuf-lite's MethodToInvoke ordinal lookup (second copy), renamed.
package unnamed;

public abstract class EnumUtil {
    public static int toOrdinal(int method) {
        return 0;
    }
}
