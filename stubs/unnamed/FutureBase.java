// Stand-in for Guava's AbstractFuture statics (cancellation flag and atomic helper), renamed.
package unnamed;

public class FutureBase {
    public static final boolean GENERATE_CANCELLATION_CAUSES = false;
    public static final FutureBase HELPER = new FutureBase();

    public void putThread(Waiter waiter, Thread thread) {
    }
}
