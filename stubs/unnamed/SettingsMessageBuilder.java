// Stand-in for a generated message's builder, renamed.
package unnamed;

public final class SettingsMessageBuilder {
    public SettingsMessageBuilder(LiteMessage defaultInstance) {
    }
}
