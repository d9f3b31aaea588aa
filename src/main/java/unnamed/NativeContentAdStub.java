package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

/**
 * Binder stub for a native content ad. Codes 2 to 17 map to the ad's getters and actions. Unknown
 * codes return false so the base class can handle them.
 */
public final class NativeContentAdStub extends InterfaceStubBase implements IInterface {
    public final AdContent contentProvider;
    public final AdPresenter adView;
    public final String assetId;

    public NativeContentAdStub(String assetId, AdPresenter adView, AdContent contentProvider) {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
        this.contentProvider = contentProvider;
        this.adView = adView;
        this.assetId = assetId;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2:
                Object adView = this.adView;
                WrappedObject wrappedView = new WrappedObject(adView);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrappedView);
                break;
            case 3:
                String str = this.contentProvider.getHeadline();
                reply.writeNoException();
                reply.writeString(str);
                break;
            case 4:
                AdContent provider = this.contentProvider;
                List list;
                // images, logo and the AdChoices icon are read under the provider's monitor, which
                // matches the lock used by its other accesses.
                synchronized (provider) {
                    list = provider.images;
                }
                reply.writeNoException();
                reply.writeList(list);
                break;
            case 5:
                String str2 = this.contentProvider.getBody();
                reply.writeNoException();
                reply.writeString(str2);
                break;
            case 6:
                AdContent provider2 = this.contentProvider;
                NativeAdImageApi image;
                synchronized (provider2) {
                    image = provider2.logo;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, image);
                break;
            case 7:
                String str3 = this.contentProvider.getCallToAction();
                reply.writeNoException();
                reply.writeString(str3);
                break;
            case 8:
                String str4 = this.contentProvider.getAdvertiser();
                reply.writeNoException();
                reply.writeString(str4);
                break;
            case 9:
                Bundle bundle = this.contentProvider.getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle);
                break;
            case 10:
                this.adView.destroy();
                reply.writeNoException();
                break;
            case 11:
                VideoControllerApi video = this.contentProvider.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, video);
                break;
            case 12:
                // Click, impression and touch each read one optional Bundle. enforceNoDataAvail
                // then rejects any data left over in the parcel.
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                AdPresenter adView2 = this.adView;
                // Clicks and touches both lock the presenter, so they never run at the same time
                // on one presenter.
                synchronized (adView2) {
                    adView2.clickTracker.performClick(bundle2);
                }
                reply.writeNoException();
                break;
            case 13:
                Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                boolean recorded = this.adView.recordImpression(bundle3);
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false.
                reply.writeInt(recorded ? 1 : 0);
                break;
            case 14:
                Bundle bundle4 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                AdPresenter adView3 = this.adView;
                synchronized (adView3) {
                    adView3.clickTracker.reportTouch(bundle4);
                }
                reply.writeNoException();
                break;
            case 15:
                NativeAdLoader loader = this.contentProvider.getLoader();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, loader);
                break;
            case 16:
                AdContent provider3 = this.contentProvider;
                AdIcon adChoices;
                synchronized (provider3) {
                    adChoices = provider3.adChoicesIcon;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, adChoices);
                break;
            case 17:
                String assetId = this.assetId;
                reply.writeNoException();
                reply.writeString(assetId);
                break;
            default:
                return false;
        }
        return true;
    }
}
