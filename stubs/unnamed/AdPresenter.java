// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Bundle;

public class AdPresenter {
    public ClickTracker clickTracker;

    public void destroy() {}
    public boolean recordImpression(Bundle extras) { return false; }
}
