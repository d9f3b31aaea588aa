// Stand-in for AppCompat's ActionBarOverlayLayout (its renamed running animator I and animating flag s).
package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

public class ActionBarOverlayLayout {
    public ViewPropertyAnimator I;
    public boolean s;
}
