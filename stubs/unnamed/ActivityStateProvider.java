// Stands in for the AndroidX app-compat saved-state provider; with no app-compat state here it holds nothing.
package unnamed;

import android.app.Activity;

public final class ActivityStateProvider {

    public ActivityStateProvider(Activity activity) {
    }
}
