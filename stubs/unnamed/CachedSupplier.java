// Stand-in for Dagger's DoubleCheck, renamed.
package unnamed;

public interface CachedSupplier {
    Object get();
}
