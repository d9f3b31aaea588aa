package unnamed;

import android.content.Context;

// Stand-in for a Mobile Ads SDK preference store, renamed.
public final class PrefStore {
    public static PrefStore instance;

    public PrefStore(Context context, int kind) {
    }

    public void remove(String key) {
    }

    public void putBoolean(boolean value, String key) {
    }
}
