/*
 * Builder subclass that only hands the given message to MessageBuilder.
 */
package unnamed;

public final class MessageWrapper extends MessageBuilder {
    public MessageWrapper(final ProtoMessage message) {
        super(message);
    }
}
