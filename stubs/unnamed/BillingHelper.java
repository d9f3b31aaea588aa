// Stand-in for Play Billing's client, renamed: it answers unpaid; only a test's own recordPurchase call adds a purchase to the application's account.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingHelper {
    private static final WeakHashMap<Context, ArrayList<Purchase>> ACCOUNTS = new WeakHashMap<>();

    public final ArrayList<Purchase> purchases;
    public final BroadcastManager broadcastManager = new BroadcastManager();
    public final Object stateLock = new Object();
    public int connectionState;
    public boolean readyFlag;
    public BillingStateListener setupListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static final class BroadcastManager {
        public TaggedDelegate listener;
    }

    BillingHelper(Context context, BillingClientBuilder builder) {
        this.purchases = purchasesOf(context);
        this.broadcastManager.listener = builder.purchasesListener;
    }

    private static ArrayList<Purchase> purchasesOf(Context context) {
        return ACCOUNTS.computeIfAbsent(context.getApplicationContext(), key -> new ArrayList<>());
    }

    public static void recordPurchase(Context context, Purchase purchase) {
        purchasesOf(context).add(purchase);
    }

    public static Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask future = new FutureTask(task);
        executor.execute(future);
        handler.postDelayed(new TaskRunnable(future, 17, onTimeout), (long) (timeoutMillis * 0.95d));
        return future;
    }

    /**
     * Always reports setup success on a later main-looper turn, whereas Play Billing binds to the
     * Play Store service and may fail.
     */
    public final void startConnection(BillingStateListener listener) {
        this.setupListener = listener;
        synchronized (this.stateLock) {
            this.connectionState = 1;
        }
        this.handler.post(() -> {
            synchronized (this.stateLock) {
                this.connectionState = 2;
            }
            listener.onProductQuery(BillingStatus.OK);
        });
    }

    public final boolean isReady() {
        synchronized (this.stateLock) {
            return this.connectionState == 2;
        }
    }

    public final Handler mainHandler() {
        return this.handler;
    }

    public final Executor executorService() {
        return this.handler::post;
    }

    public final BillingStatus lastErrorResult() {
        return BillingStatus.SERVICE_DISCONNECTED;
    }

    public final void logResponse(int event, int operation, BillingStatus status) {
    }

    /**
     * Gives details that hold only each product id, with no price or title from the store.
     */
    public final void queryProducts(Dispatcher params, DownRepeatTimer listener) {
        ArrayList<PurchaseInfo> details = new ArrayList<>();
        for (Object product : (ReadOnlyList) params.target) {
            details.add(new PurchaseInfo(((Product) product).productId));
        }
        this.handler.post(() -> listener.onProductDetails(BillingStatus.OK, details));
    }

    /**
     * Never shows a purchase screen: it always reports USER_CANCELED with no purchases.
     */
    public final void launchBillingFlow(Activity activity, PurchaseInfo info) {
        this.handler.post(() -> this.broadcastManager.listener.onPurchasesUpdated(BillingStatus.USER_CANCELED, null));
    }

    /**
     * Marks matching purchases acknowledged in their stored JSON instead of asking the store.
     */
    public final void acknowledgePurchase(AcknowledgeParams params, Dispatcher listener) {
        BillingStatus status = BillingStatus.ITEM_NOT_OWNED;
        for (Purchase purchase : this.purchases) {
            JSONObject json = purchase.jsonObject;
            if (params.purchaseToken.equals(json.optString("token", json.optString("purchaseToken")))) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                status = BillingStatus.OK;
            }
        }
        BillingStatus result = status;
        this.handler.post(() -> listener.onResult(result));
    }
}
