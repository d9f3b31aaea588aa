// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.Map;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public Map flagValues;
}
