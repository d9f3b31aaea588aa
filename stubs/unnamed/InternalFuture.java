// Stand-in for a Guava internal; declarations only.
package unnamed;

public interface InternalFuture {
    Throwable tryGetFailure();
}
