// Stand-in for a Play services internal; declarations only.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageInfoLookup {
    public static PackageInfoLookup forContext(Context context) { return null; }

    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException { return null; }
}
