// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
    void handle(MotionEvent event);
}
