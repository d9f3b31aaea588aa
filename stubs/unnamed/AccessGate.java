// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public interface AccessGate {
    boolean isAllowed(Context context, Object target, Object options);
    void requestAccess(Context context, Object target, Object options);
}
