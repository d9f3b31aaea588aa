/*
 * Holds the ConfigMessage default instance, fetched once at class load; getClass() fails on null.
 */
package unnamed;

public final class InstanceHolder {
    public static final ConfigMessage instance;

    static {
        ConfigMessage defaultInstance = ConfigMessage.getDefaultInstance();
        defaultInstance.getClass();
        instance = defaultInstance;
    }
}
