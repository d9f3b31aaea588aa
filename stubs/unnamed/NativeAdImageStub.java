package unnamed;

import android.os.IBinder;

// Stand-in for the Mobile Ads SDK's native ad image binder stub, renamed.
public final class NativeAdImageStub {
    public static NativeAdImageApi asInterface(IBinder binder) {
        return null;
    }
}
