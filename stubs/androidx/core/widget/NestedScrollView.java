// Stand-in for AndroidX core's NestedScrollView.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Nothing scrolls: unlike AndroidX's NestedScrollView, this is a plain FrameLayout.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
