// Stand-in for a Guava internal; declarations only.
package unnamed;

public interface DependentFuture {
    void complete(ListenableResult result);
}
