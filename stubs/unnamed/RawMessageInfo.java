// Stand-in for protobuf-lite's RawMessageInfo, renamed.
package unnamed;

public final class RawMessageInfo {
    public RawMessageInfo(GeneratedMessage defaultInstance, String info, Object[] objects) {
    }
}
