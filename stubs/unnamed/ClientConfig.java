// Stand-in for the ads SDK's client flag store, renamed.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Map flags = new HashMap();
}
