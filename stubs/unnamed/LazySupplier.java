// Stand-in for Dagger's Provider, renamed.
package unnamed;

public interface LazySupplier {
    Object get();
}
