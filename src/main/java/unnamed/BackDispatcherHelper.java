/*
 * Static helper that returns the given Activity's OnBackInvokedDispatcher, where back-navigation
 * callbacks are registered.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherHelper {
    public static OnBackInvokedDispatcher backDispatcherOf(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
