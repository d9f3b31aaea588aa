// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public Map store;
    public Map reader;
}
