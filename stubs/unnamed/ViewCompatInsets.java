// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewCompatInsets {
    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
