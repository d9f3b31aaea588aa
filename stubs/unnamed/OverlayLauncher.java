// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public interface OverlayLauncher {
    void launch(Context context, AdOverlayInfoParcel info, boolean allowed, Object listener);
}
