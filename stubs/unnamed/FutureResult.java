// Stand-in for Guava's ListenableFuture (ads SDK copy), renamed.
package unnamed;

public interface FutureResult {
}
