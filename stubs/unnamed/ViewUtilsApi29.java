// Stand-in for an AppCompat internal; declarations only.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtilsApi29 {
    public static void computeFitSystemWindows(View view, Rect insets, Rect outLocalInsets) {
    }
}
