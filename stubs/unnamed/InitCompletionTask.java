// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class InitCompletionTask {
    public InitCompletionTask(AdapterInitializer initializer, int kind, CuiEventBuilder event) {
    }
}
