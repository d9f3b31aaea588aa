// Stand-in for protobuf-lite's MethodToInvoke ordinal lookup, renamed.
package unnamed;

public abstract class MethodIds {
    public static int ordinalOf(int method) {
        return 0;
    }
}
