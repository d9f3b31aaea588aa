/*
 * Forwards receive-content calls to ViewReceiveContent.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

// Stand-in for AndroidX core's ViewCompat, renamed.
public final class ViewStateCache {
    public static WeakHashMap viewMap;

    public static ContentInfoWrapper performReceiveContent(View view, ContentInfoWrapper payload) {
        return ViewReceiveContent.performReceiveContent(view, payload);
    }
}
