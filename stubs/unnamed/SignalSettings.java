// Stand-in for the ads SDK's signal settings, renamed.
package unnamed;

public final class SignalSettings {
    public boolean enabled;
}
