package unnamed;

// Stand-in for a Mobile Ads SDK component factory, renamed.
public final class AdComponentFactory {
    public AdComponentFactory(Object context, Object config, ModuleFactory module, Object first, Object second, Object third) {
    }
}
