/*
 * Builds a fresh wrapper on every get. It looks up the component set for the source's current
 * context and takes the consent store from that set's cached supplier. It then wraps the store
 * with the set's clock under tag 26.
 */
package unnamed;

public final class ServiceSupplier implements LazySupplier {
    public final ContextSource source;

    public ServiceSupplier(ContextSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        ComponentSet components = ComponentSet.of(source.getContext());
        CachedSupplier storeSupplier = (CachedSupplier) components.storeSupplier;
        ConsentStore store = (ConsentStore) storeSupplier.get();
        ClockSource clock = (ClockSource) components.clock;
        return new TaggedWrapper(clock, 26, store);
    }
}
