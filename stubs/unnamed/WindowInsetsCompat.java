// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    public WindowInsetsImpl impl;

    public WindowInsets toWindowInsets() {
        return null;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return null;
    }
}
