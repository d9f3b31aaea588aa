// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import java.util.concurrent.ExecutorService;

public class CacheService {
    public ExecutorService dispatcher;
}
