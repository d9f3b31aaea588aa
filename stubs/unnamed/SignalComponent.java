// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.content.Context;

public class SignalComponent {
    public Object collectorProvider;

    public SignalComponent(SignalConfig config, Context context, SignalOptions options) {
    }
}
