// Stand-in for a Play Core internal; declarations only.
package unnamed;

import android.os.IInterface;

public interface OverlayService extends IInterface {
}
