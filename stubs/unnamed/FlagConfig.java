// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import java.util.Map;

public class FlagConfig {
    public static FlagConfig instance;
    public Map values;
}
