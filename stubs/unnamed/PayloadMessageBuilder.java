// Stand-in for a generated message's builder, renamed.
package unnamed;

public final class PayloadMessageBuilder {
    public PayloadMessageBuilder(LiteMessage defaultInstance) {
    }
}
