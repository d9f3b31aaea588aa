// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Handler;

public class HandlerWrapper {
    public Handler handler;

    public void post(Runnable task) {}
}
