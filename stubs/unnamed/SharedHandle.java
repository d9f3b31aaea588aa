package unnamed;

import android.content.Context;

// Stand-in for a library handle shared by the Mobile Ads SDK and AppCompat menu popups, renamed.
public interface SharedHandle {
    static void init(Context context) {
    }
}
