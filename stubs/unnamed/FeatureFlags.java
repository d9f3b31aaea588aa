// Stand-in for the ads SDK's flag keys, renamed.
package unnamed;

public enum FeatureFlags {
    SKIP_DATA_SIGNAL, HSDP_MIGRATION_SIGNAL
}
