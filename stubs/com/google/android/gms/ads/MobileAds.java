// Stand-in for Google Mobile Ads' MobileAds: initialize reports to its listener; no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Map adapterStatus);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(Collections.emptyMap()));
    }
}
