package unnamed;

// Stand-in for a Mobile Ads SDK context supplier, renamed.
public final class ContextSupplier {
    public Object context;
}
