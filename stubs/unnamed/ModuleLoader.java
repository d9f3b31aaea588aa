// Stand-in for a Play services internal; declarations only.
package unnamed;

import android.content.Context;

public class ModuleLoader {
    public static ModuleLoader load(Context context) { return null; }

    public Object instantiate(String className) { return null; }
}
