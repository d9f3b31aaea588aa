// Stand-in for a Mobile Ads SDK internal; declarations only.
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
}
