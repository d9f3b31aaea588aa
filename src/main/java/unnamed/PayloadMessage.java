/*
 * Message class with a number field, a source field and a payload that holds either a
 * SettingsMessage or a DataMessage. Static setters write the fields and set presence bits, and
 * dynamicMethod supplies the default instance, builders and schema to LiteMessage.
 */
package unnamed;

public final class PayloadMessage extends LiteMessage {
    private static final PayloadMessage DEFAULT_INSTANCE;
    private int bitField;
    private int number_;
    private int payloadCase_ = 0;
    private Object payload;
    private int source_;

    static {
        final PayloadMessage payloadMessage = new PayloadMessage();
        // The shared default instance is registered once, when the class loads, and newBuilder and
        // dynamicMethod build from it.
        LiteMessage.registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE = payloadMessage);
    }

    public static void setNumber(final PayloadMessage payloadMessage, final int number) {
        // The stored value is one less than the argument, so setNumber(m, 3) stores 2; bit 0x1
        // records that the field is set.
        payloadMessage.number_ = number - 1;
        payloadMessage.bitField |= 0x1;
    }

    public static PayloadMessageBuilder newBuilder() {
        return (PayloadMessageBuilder) PayloadMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSource(final PayloadMessage payloadMessage, final PayloadSource source) {
        payloadMessage.source_ = source.number;
        payloadMessage.bitField |= 0x2;
    }

    public static void setPayloadA(final PayloadMessage payloadMessage, final SettingsMessage payload) {
        // Setting either payload replaces the other; the case field, 4 for this type and 3 for
        // DataMessage, tells which one is held.
        payloadMessage.payload = payload;
        payloadMessage.payloadCase_ = 4;
    }

    public static void setPayloadB(final PayloadMessage payloadMessage, final DataMessage payload) {
        payloadMessage.payload = payload;
        payloadMessage.payloadCase_ = 3;
    }

    // Answers the requested operation: initialization flag, schema info, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(final int n) {
        // Cases are n minus 1: n=1 returns byte 1, n=3 the schema, n=4 a new message, n=5 a
        // builder and n=6 the default instance. Any other n, n=2 included, throws a
        // NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return PayloadMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new PayloadMessageBuilder(PayloadMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new PayloadMessage();
            }
            case 2: {
                final Object[] array = {"", "", "", "", EnumVerifiers.NUMBER_VERIFIER, VariantMessage.class, DataMessage.class, SettingsMessage.class, "", EnumVerifiers.SOURCE_VERIFIER};
                final PayloadMessage defaultInstance = PayloadMessage.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", array);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final SettingsMessage getPayloadA() {
        // When the payload holds a DataMessage or nothing, the SettingsMessage default instance is
        // returned instead.
        if (this.payloadCase_ == 4) {
            return (SettingsMessage)this.payload;
        }
        return SettingsMessage.getDefaultInstance();
    }
}
