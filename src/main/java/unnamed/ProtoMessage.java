/*
 * A lite message with six byte-sequence fields, an optional ConfigMessage and an int state. It is
 * backed by one default instance that is registered when the class loads. The static helpers for
 * parsing, building and getting a parser all delegate to that instance, and its dynamicMethod
 * supplies new messages, builders, the default itself and a lazily created shared parser. Byte
 * getters never return null, and an unset config reads as ConfigMessage's default.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits; setConfig sets bit 0 (value 1) to mark config as present.
     */
    private int bitField;
    private ConfigMessage config;
    private ByteSequence firstBytes;
    private ByteSequence fourthBytes;
    private ByteSequence fifthBytes;
    private ByteSequence secondBytes;
    private int state;
    private ByteSequence thirdBytes;
    private ByteSequence sixthBytes;

    static {
        // Must exist before any static helper runs, since parseFrom, newBuilder and
        // getParserForType all go through DEFAULT_INSTANCE.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, instance);
    }

    public ProtoMessage() {
        // Starting every byte field at the shared EMPTY constant means the getters return an empty
        // sequence rather than null.
        LiteralByteSequence empty = ByteSequence.EMPTY;
        this.firstBytes = empty;
        this.secondBytes = empty;
        this.thirdBytes = empty;
        this.fourthBytes = empty;
        this.fifthBytes = empty;
        this.sixthBytes = empty;
    }

    public static ProtoMessage parseFrom(ByteSequence bytes, ExtensionLookup extensionLookup) {
        return (ProtoMessage) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, bytes, extensionLookup);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser getParserForType() {
        return DEFAULT_INSTANCE.getParser();
    }

    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config;
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }

    public final ByteSequence getFirstBytes() {
        return this.firstBytes;
    }

    public final ByteSequence getSecondBytes() {
        return this.secondBytes;
    }

    public final ByteSequence getThirdBytes() {
        return this.thirdBytes;
    }

    public final ByteSequence getFourthBytes() {
        return this.fourthBytes;
    }

    public final ByteSequence getFifthBytes() {
        return this.fifthBytes;
    }

    public final ByteSequence getSixthBytes() {
        return this.sixthBytes;
    }

    public final void clearState() {
        this.state = 0;
    }

    public final void setConfig(ConfigMessage config) {
        this.config = config;
        // ORs in bit 0 and leaves the other bits alone; for example, bitField 4 becomes 5, and
        // repeated calls keep it at 5.
        this.bitField = 1 | this.bitField;
    }

    public final void setFirstBytes(LiteralByteSequence bytes) {
        // getClass() dereferences the argument, so a null throws NullPointerException before the
        // field is overwritten.
        bytes.getClass();
        this.firstBytes = bytes;
    }

    public final void setSecondBytes(LiteralByteSequence bytes) {
        bytes.getClass();
        this.secondBytes = bytes;
    }

    public final void setThirdBytes(LiteralByteSequence bytes) {
        bytes.getClass();
        this.thirdBytes = bytes;
    }

    public final void setFourthBytes(LiteralByteSequence bytes) {
        bytes.getClass();
        this.fourthBytes = bytes;
    }

    public final void setFifthBytes(LiteralByteSequence bytes) {
        bytes.getClass();
        this.fifthBytes = bytes;
    }

    public final void setSixthBytes(LiteralByteSequence bytes) {
        bytes.getClass();
        this.sixthBytes = bytes;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int currentState, GeneratedMessage that) {
        // EnumUtil.toOrdinal maps the requested operation to a case; ordinal 1 and anything above
        // 6 fall through to the default branch.
        switch (EnumUtil.toOrdinal(currentState)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking: the volatile PARSER is re-read under the class lock, so
                // concurrent first calls create only one DefaultInstanceParser.
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException for unsupported operations.
                throw null;
        }
    }

    public final int getState() {
        return this.state;
    }
}
