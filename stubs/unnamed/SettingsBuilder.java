// Stand-in for a generated message's builder, renamed.
package unnamed;

public final class SettingsBuilder {
    public SettingsBuilder(GeneratedMessage defaultInstance) {
    }
}
