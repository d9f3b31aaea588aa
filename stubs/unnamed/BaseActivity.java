// Stands in for the AndroidX activity base: a saved-state registry and listeners called once the context is ready.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class BaseActivity extends Activity {
    public final StateOwner savedStateController = new StateOwner();
    public final ArrayList<ContextReadyListener> contextListeners = new ArrayList<>();

    public final void addContextListener(ContextReadyListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ContextReadyListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }
}
