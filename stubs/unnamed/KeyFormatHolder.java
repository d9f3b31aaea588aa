// Stand-in for Tink's key serializer function holder, renamed.
package unnamed;

public final class KeyFormatHolder {
    public static final KeyFormatHolder instance = new KeyFormatHolder();
}
