// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class TaggingJsInterface {
    public WebView webView;
    public Context context;
    public ClickSignalProvider signalOverride;
    public ClickSignalProvider signalSource;
    public ClickRecorder clickRecorder;
}
