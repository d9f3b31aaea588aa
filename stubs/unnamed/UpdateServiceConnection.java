// Stand-in for Play Core's service connection manager, renamed.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public final class UpdateServiceConnection implements ServiceConnection {
    public final Context context;
    public final Intent intent;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateServiceConnection(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public final Handler handler() {
        return this.handler;
    }

    /**
     * Empty here; Play Core's connection manager keeps the binder and runs queued requests on
     * connect.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
