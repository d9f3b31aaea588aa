package unnamed;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter() {
        FutureBase.HELPER.putThread(this, Thread.currentThread());
    }

    // Leaves the thread unset; used for the sentinel.
    public Waiter(int i) {
    }
}
