// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class UiThreadUtil {
    public static void post(Runnable task) {}
}
