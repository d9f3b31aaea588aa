// Stand-in for a library view attach handler (merged class), renamed.
package unnamed;

import android.view.View;

public class ViewAttachHandler {
    public ViewAttachHandler delegate;

    public void attachView(View view, WindowTarget target, int kind) {
    }

    public void handlePosition(long positionUs, boolean fromUser) {
    }
}
