package unnamed;

// Stand-in for the Mobile Ads SDK's flag constants, renamed.
public final class Flags {
    public static FlagKey JSON_CONFIG_ENABLED;
    public static Flag CONTENT_TAG_KEY, CLICK_SIGNAL_OVERRIDE, DYNAMITE_CLEARCUT, SIGNAL_TIMEOUT_MILLIS, engineLoadDelay,
            rejectWithException, cuiPingIntervalMs, cuiUseFixedDelay, cuiSessionEnabled, cuiMaxBatchSize, cuiIncludeEventList,
            attributionFullReporting, adapterInitTimeoutSeconds, adapterErrorDetails, adapterEventLogging, viewTrackingEnabled,
            preloadCheckIntervalMs;
}
