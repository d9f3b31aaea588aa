/*
 * Message type holding a flag word, a label, an entry list and an enabled flag, with one shared
 * default instance registered with LiteMessage at class load.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int flags_;
    private String label_ = "";
    private MessageList payload_ = ArrayMessageList.EMPTY;
    private boolean enabled_;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(SettingsMessage settingsMessage, boolean enabled) {
        // Bit 2 of flags_ is set together with the value, whether the value is true or false.
        settingsMessage.flags_ |= 2;
        settingsMessage.enabled_ = enabled;
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        // The request code is shifted down by one, so 1 returns the byte 1, 3 the schema info, 4 a
        // new message, 5 a builder and 6 the default instance; any other code throws a
        // NullPointerException through throw null.
        i -= 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new SettingsMessageBuilder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SettingsEntry.class, "", ""});
        }
        return (byte) 1;
    }
}
