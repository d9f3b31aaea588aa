// Stand-in for the ads SDK's permission check helper, renamed.
package unnamed;

import android.content.Context;

public abstract class Permissions {
    public static int check(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }
}
