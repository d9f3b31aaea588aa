// Stand-in for a Material drawable that tints several items, renamed.
package unnamed;

import android.content.res.ColorStateList;

import java.util.ArrayList;

public class TintableView {
    public ArrayList tintItems;

    public void setTintList(ColorStateList tint) {
    }

    public void setTint(int color) {
    }
}
