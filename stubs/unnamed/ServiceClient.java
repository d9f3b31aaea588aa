// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.os.DeadObjectException;

public class ServiceClient {
    public Object service;
    public Object logger;
    public Object deathRecipient;
    public boolean connecting;
    public Object pendingCalls;

    public Object getService() throws DeadObjectException {
        return null;
    }
}
