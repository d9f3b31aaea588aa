package unnamed;

import android.content.Context;

// Stand-in for the Mobile Ads SDK's ad loader client, renamed.
public final class AdLoaderClient {
    public AdLoaderClient(Context context, int kind, Object payload) {
    }

    public void load(AdLoadCallback callback) {
    }
}
