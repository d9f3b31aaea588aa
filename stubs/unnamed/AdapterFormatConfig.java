// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.os.Bundle;

public final class AdapterFormatConfig {
    public AdapterFormatConfig(String format, Bundle data) {
    }
}
