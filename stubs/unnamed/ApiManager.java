// Stand-in for a Play services internal; declarations only.
package unnamed;

import java.util.Map;

public final class ApiManager {
    public Map clients;
}
