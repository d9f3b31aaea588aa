// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class CompletionHolder {
    public Task task;

    public interface Task {
        void notifyDone();
    }
}
