/*
 * Receives ad lifecycle events over Binder under the IAdListener descriptor and turns each
 * transaction code into a call on the matching abstract callback, which subclasses implement.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdListenerStub extends BaseBinder implements AdEventCallbacks {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        // Codes 1 to 9 are handled. Code 3 calls no callback but still writes the success reply.
        // Any other code returns false without writing a reply.
        if (i == 1) {
            onAdClosed();
        } else if (i == 2) {
            int errorCode = parcel.readInt();
            ParcelUtils.enforceNoDataAvail(parcel);
            onAdFailedToLoad(errorCode);
        } else if (i != 3) {
            if (i == 4) {
                onAdLeftApplication();
            } else if (i == 5) {
                onAdLoaded();
            } else if (i == 6) {
                onAdOpened();
            } else if (i == 7) {
                onAdClicked();
            } else if (i == 8) {
                ParcelableAdData parcelableAdData = (ParcelableAdData) ParcelUtils.readParcelable(parcel, ParcelableAdData.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                onAdImpression(parcelableAdData);
            } else {
                if (i != 9) {
                    return false;
                }
                onAdSwipeGestureClicked();
            }
        }
        reply.writeNoException();
        return true;
    }
}
