// Stand-in for a Guava internal; declarations only.
package unnamed;

public final class CombinedFuture {
    public CombinedFutureTask task;

    public CombinedFuture(ErrorUtil futures, boolean allMustSucceed, boolean collectsValues) {
    }

    public void start() {}
}
