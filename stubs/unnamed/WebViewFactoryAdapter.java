/*
 * Interface of WebView boundary accessors, without implementations here.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

// Stand-in for AndroidX webkit's WebViewProviderFactory, renamed.
public interface WebViewFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getSupportedFeatures2();

    StaticsBoundaryInterface getStatics();

    ProfileStoreBoundaryInterface getProfileStore();
}
