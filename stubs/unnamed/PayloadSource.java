// Stand-in for a generated protobuf enum, renamed.
package unnamed;

public final class PayloadSource {
    public int number;
}
