// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Bundle;

public interface ClickTracker {
    void performClick(Bundle extras);
    void reportTouch(Bundle extras);
}
