// Stand-in for a Mobile Ads SDK internal; declarations only.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbym {
    public Context a;
}
