// Stand-in for Play Billing's purchases query task (also named PurchaseQueryTask), renamed: it returns the purchases a test recorded.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable {
    public final BillingHelper client;
    public final ConfigurableTaskRunner listener;

    public QueryPurchasesTask(BillingHelper client, ConfigurableTaskRunner listener, String productType) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        this.listener.onPurchasesUpdated(BillingStatus.OK, new ArrayList(this.client.purchases));
        return null;
    }
}
