// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.Bundle;

public interface AdEventListener {
    void onError(Bundle error);

    void onShown(Bundle tag);

    void onDismissed(Bundle tag);

    default void onAdEvent(AdEventInfo info) {
    }
}
