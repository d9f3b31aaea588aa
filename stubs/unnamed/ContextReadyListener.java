// Stands in for the AndroidX app-compat listener that sets up its delegate once the context is ready; there is no delegate here.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ContextReadyListener {

    public ContextReadyListener(Activity activity) {
    }

    public final void onContextAvailable(Context context) {
    }
}
