/*
 * Serves a native content ad's assets over Binder. onTransact maps each transaction code to one
 * getter or action on the wrapped AdContent or AdPresenter and writes the result into the reply
 * parcel. The descriptor string passed to the base names the interface this stub answers for.
 * Reads of the images, logo and AdChoices icon lock the content provider, and click and touch
 * reports lock the presenter, so they share monitors with any other code that locks the same
 * objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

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

    /**
     * Codes 2 to 17 are handled and return true; any other code returns false, so the transaction
     * counts as unknown. Each handled branch writes the no-exception header before its payload,
     * which is the reply layout a Binder proxy reads back.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2:
                // The presenter object itself is wrapped, not a view taken from it, and then
                // written as an interface.
                Object adView = this.adView;
                WrappedObject wrappedView = new WrappedObject(adView);
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrappedView);
                break;
            case 3:
                String headline = this.contentProvider.getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                break;
            case 4:
                AdContent provider = this.contentProvider;
                List list;
                synchronized (provider) {
                    // Only the list reference is read under the lock; the list is written to the
                    // reply after the lock is released.
                    list = provider.images;
                }
                reply.writeNoException();
                reply.writeList(list);
                break;
            case 5:
                String body = this.contentProvider.getBody();
                reply.writeNoException();
                reply.writeString(body);
                break;
            case 6:
                NativeAdImageApi image;
                synchronized (this.contentProvider) {
                    image = this.contentProvider.logo;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, image);
                break;
            case 7:
                String callToAction = this.contentProvider.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                break;
            case 8:
                String advertiser = this.contentProvider.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                break;
            case 9:
                Bundle bundle = this.contentProvider.getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle);
                break;
            case 10:
                // Destroy writes no payload, only the no-exception header.
                this.adView.destroy();
                reply.writeNoException();
                break;
            case 11:
                VideoControllerApi video = this.contentProvider.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, video);
                break;
            case 12:
                Bundle clickExtras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                // Checks that the optional Bundle was the parcel's last argument.
                ParcelUtils.enforceNoDataAvail(data);
                synchronized (this.adView) {
                    this.adView.clickTracker.performClick(clickExtras);
                }
                reply.writeNoException();
                break;
            case 13:
                Bundle impressionExtras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                // Unlike the click and touch codes, the impression call is made without locking
                // the presenter.
                boolean recorded = this.adView.recordImpression(impressionExtras);
                reply.writeNoException();
                // The boolean travels as an int: true becomes 1 and false becomes 0.
                reply.writeInt(recorded ? 1 : 0);
                break;
            case 14:
                Bundle touchExtras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                synchronized (this.adView) {
                    this.adView.clickTracker.reportTouch(touchExtras);
                }
                reply.writeNoException();
                break;
            case 15:
                NativeAdLoader loader = this.contentProvider.getLoader();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, loader);
                break;
            case 16:
                AdIcon adChoices;
                synchronized (this.contentProvider) {
                    adChoices = this.contentProvider.adChoicesIcon;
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
