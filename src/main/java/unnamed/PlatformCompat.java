/*
 * Static pass-throughs to newer Android APIs: the toolbar back dispatcher, package info with typed
 * flags, a typed Bundle parcelable lookup, accessibility node queries, per-app locales and back
 * callbacks. Methods that take Object cast it to LocaleManager or OnBackInvokedDispatcher, so any
 * other object fails with a ClassCastException.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public abstract class PlatformCompat
{
    public static OnBackInvokedDispatcher getBackDispatcher(final Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }
    
    public static PackageInfo getPackageInfoCompat(final PackageManager packageManager, final Context context) throws PackageManager.NameNotFoundException {
        // Looks up this app's own package with no extra flags, and passes on a
        // NameNotFoundException from the package manager.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }
    
    public static Object getOverlayInfo(final Bundle bundle) {
        // The typed getParcelable returns null when nothing of type AdOverlayInfoParcel is stored
        // under this exact key.
        return bundle.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", AdOverlayInfoParcel.class);
    }
    
    public static String getNodeUniqueId(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }
    
    public static boolean isChildViewSelectionEnabled(final DropDownList listView) {
        return listView.isSelectedChildViewEnabled();
    }
    
    public static boolean isNodeTextSelectable(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }
    
    public static LocaleList getAppLocales(final Object o) {
        return ((LocaleManager)o).getApplicationLocales();
    }
    
    public static void setAppLocales(final Object o, final LocaleList applicationLocales) {
        ((LocaleManager)o).setApplicationLocales(applicationLocales);
    }
    
    public static void setChildViewSelectionEnabled(final DropDownList listView, final boolean selectedChildViewEnabled) {
        listView.setSelectedChildViewEnabled(selectedChildViewEnabled);
    }
    
    /**
     * PRIORITY_OVERLAY places the callback ahead of default-priority callbacks on the dispatcher.
     */
    public static void registerBackCallback(final Object o, final BackCallback callback) {
        ((OnBackInvokedDispatcher)o).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
    
    /**
     * For the removal to take effect, this must receive the same callback object that was
     * registered.
     */
    public static void unregisterBackCallback(final Object o, final BackCallback callback) {
        ((OnBackInvokedDispatcher)o).unregisterOnBackInvokedCallback(callback);
    }
}
