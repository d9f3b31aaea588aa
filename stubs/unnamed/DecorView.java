// Stand-in for an AppCompat internal; declarations only.
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import androidx.appcompat.widget.ActionBarContextView;

public class DecorView {
    public ActionBarContextView actionModeView;
    public Rect tempRect1;
    public Rect tempRect2;
    public ViewGroup subDecor;
    public boolean overlayActionMode;
}
