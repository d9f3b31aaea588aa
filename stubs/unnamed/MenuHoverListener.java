// Stand-in for an AppCompat internal; declarations only.
package unnamed;

import android.view.MenuItem;

public interface MenuHoverListener {
    void removeCallbacks(MessageQueue menu, MenuItem item);

    void schedule(MessageQueue menu, DelayedTask item);
}
