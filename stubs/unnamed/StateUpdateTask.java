// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class StateUpdateTask implements Runnable {
    public StateUpdateTask(StateStore store, int kind, Object state) {
    }

    @Override
    public void run() {}
}
