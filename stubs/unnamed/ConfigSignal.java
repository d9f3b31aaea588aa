// Stand-in for an ads SDK signal value, renamed.
package unnamed;

public final class ConfigSignal {
    public ConfigSignal(SignalConfig config, int kind) {
    }
}
