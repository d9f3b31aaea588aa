// Stand-in for Play Core's app-update service client, renamed: it has a connection only where the store's update service is installed.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class AppUpdateService {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("AppUpdateService");

    public final UpdateServiceConnection connection;

    public AppUpdateService(Context context) {
        Intent intent = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        this.connection = context.getPackageManager().resolveService(intent, 0) == null ? null : new UpdateServiceConnection(context, intent);
    }
}
