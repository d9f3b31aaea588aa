// Stand-in for Play Core's AppUpdateManager, renamed.
package unnamed;

import android.content.Context;

public final class UpdateChecker {
    public final AppUpdateService service;
    public final Context context;

    public UpdateChecker(Context context) {
        this.context = context;
        this.service = new AppUpdateService(context);
    }
}
