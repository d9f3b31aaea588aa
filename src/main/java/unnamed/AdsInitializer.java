package unnamed;

import com.google.android.gms.ads.MobileAds;

import java.util.Map;

/**
 * Passed to MobileAds.initialize by the home screen and the settings screen. Neither screen waits
 * for the ads SDK, so the completion needs nothing.
 */
public final class AdsInitializer implements MobileAds.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(Map adapterStatus) {
    }
}
