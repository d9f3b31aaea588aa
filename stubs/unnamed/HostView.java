package unnamed;

import android.content.Context;

// Stand-in for a Mobile Ads SDK host view, renamed.
public final class HostView {
    public HostView(Context context) {
    }
}
