// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Bundle;

import java.util.List;

public class AdContent {
    public List images;
    public NativeAdImageApi logo;
    public AdIcon adChoicesIcon;

    public String getHeadline() { return null; }
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public String getAdvertiser() { return null; }
    public Bundle getExtras() { return null; }
    public VideoControllerApi getVideoController() { return null; }
    public NativeAdLoader getLoader() { return null; }
}
