// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.concurrent.Executor;

public interface AdExecutor extends Executor {
}
