// Stand-in for a Material widget group with a toggle child, renamed.
package unnamed;

import android.view.View;

public class SwitchGroup {
    public View toggle;

    public void setEnabled(boolean enabled) {
    }
}
