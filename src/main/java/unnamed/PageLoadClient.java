package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ph.quaritia.nxlauncher.WebViewActivity;

/**
 * Kind 0 (WebViewActivity): shows the progress bar and the overlay while a page loads and hides
 * them when it has finished. Links stay in the WebView, since a WebViewClient is set.
 */
public final class PageLoadClient extends WebViewClient {
    public final WebViewActivity activity;
    public final int kind;

    public PageLoadClient(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loadingOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        activity.loadingOverlay.setVisibility(View.GONE);
    }
}
