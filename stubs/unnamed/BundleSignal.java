// Stand-in for an ads SDK signal value, renamed.
package unnamed;

import android.os.Bundle;

public final class BundleSignal {
    public BundleSignal(int kind, Bundle bundle) {
    }
}
