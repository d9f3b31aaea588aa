// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class DialogTask implements Runnable {
    public DialogTask(DialogHost host, int kind) {
    }

    @Override
    public void run() {}
}
