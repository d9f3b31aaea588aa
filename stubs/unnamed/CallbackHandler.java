// Stand-in for a Volley internal; declarations only.
package unnamed;

import android.os.Handler;

public class CallbackHandler {
    public final Handler handler;

    public CallbackHandler(Object owner, Handler handler) {
        this.handler = handler;
    }
}
