package unnamed;

import android.graphics.drawable.Drawable;

// One launcher app as MainActivity lists it: label, package and icon.
public final class AppInfo {
    public CharSequence label;
    public String packageName;
    public Drawable icon;
}
