package unnamed;

// Stand-in for a Mobile Ads SDK module factory (merged by kind), renamed.
public final class ModuleFactory {
    public ModuleFactory(Object module, int kind) {
    }
}
