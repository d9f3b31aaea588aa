package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stand-in for AndroidX core's HandlerCompat API 28 call, renamed.
public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
