package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One row of the shortcut list: the name and icon shown, and the address or package the slot
 * opens.
 */
public final class AppEntry {
    public CharSequence label;
    public CharSequence target;
    public Drawable icon;
}
