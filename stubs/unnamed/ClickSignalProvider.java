// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

public interface ClickSignalProvider {
    Uri appendSignals(Uri uri, Context context, WebView view, Object activity) throws ClickSignalException;
    Uri appendClickSignal(Uri uri, Context context, WebView view, Object activity) throws ClickSignalException;
}
