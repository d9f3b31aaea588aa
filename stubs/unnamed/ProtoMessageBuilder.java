// Stand-in for a generated message's builder, renamed.
package unnamed;

public final class ProtoMessageBuilder {
    public ProtoMessageBuilder(GeneratedMessage defaultInstance) {
    }
}
