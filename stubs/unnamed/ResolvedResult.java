// Stand-in for Guava's ImmediateFuture, renamed.
package unnamed;

public interface ResolvedResult extends PendingResult {
}
