// Stand-in for generated protobuf enum verifiers, renamed.
package unnamed;

public abstract class EnumVerifiers {
    public static Object NUMBER_VERIFIER;
    public static Object SOURCE_VERIFIER;
}
