// Stand-in for Guava's Supplier, renamed.
package unnamed;

public interface ValueSupplier {
    Object get();
}
