package unnamed;

// Stand-in for a Mobile Ads SDK component graph, renamed.
public final class AdComponentGraph {
    public Object module, clientContext, clientConfig, primaryProvider, secondaryProvider, tertiaryProvider;
}
