package unnamed;

// Stand-in for a Mobile Ads SDK configuration value set, renamed.
public final class ConfigValues {
    public ConfigValues(int first, int second, int third, boolean fourth, boolean fifth) {
    }
}
