// Stands in for the AndroidX saved-state registry: providers kept under their keys.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class StateRegistry {
    public final HashMap<String, ActivityStateProvider> providers = new HashMap<>();

    public final void registerProvider(String key, ActivityStateProvider provider) {
        providers.put(key, provider);
    }

    public final void restore(Bundle state) {
    }
}
