// Stand-in for a Material tint state, renamed.
package unnamed;

import android.content.res.ColorStateList;

public final class TintState {
    public ColorStateList tintList;
    public int[] stateSet;
}
