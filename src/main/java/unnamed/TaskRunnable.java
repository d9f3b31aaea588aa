/*
 * Packs many unrelated deferred jobs into a single Runnable. taskType picks the branch of run(),
 * and firstArg and secondArg carry that branch's two operands, cast to whatever types the branch
 * expects. The constructors only store these three values: the four-argument one takes the second
 * operand first, and the DecoderOptions one fixes type 25. Branches cover future propagation,
 * activity recreation, billing acknowledgment and callbacks, ad loading and content capture,
 * service connection and player events. Instances share no state with each other, but many
 * branches lock or change state held by their operands.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbym;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

import ph.quaritia.nxlauncher.SettingsActivity;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run() and toString(). Values 0 to 28 each have their own case, and any
     * other value falls to the default video-command branch.
     */
    public final int taskType;

    /**
     * The operands are untyped and each branch casts them, so if taskType and the stored objects
     * do not match, a ClassCastException appears only when run() executes.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Builds the advertising-ID lookup: context goes to firstArg and the future to secondArg,
     * while decoderOptions is not stored.
     */
    public TaskRunnable(DecoderOptions decoderOptions, Context context, ResultFuture resultFuture) {
        this.taskType = 25;
        this.firstArg = context;
        this.secondArg = resultFuture;
    }

    /**
     * Captures the view's content into a ContentBuffer and offers it to the task's snapshot queue.
     * It skips views whose tag equals contentTag and buffers that hold nothing new. Any exception
     * is logged and reported instead of escaping run().
     */
    private final void fetchContentOnUiThread() {
        ContentFetchTask fetchTask = (ContentFetchTask) this.secondArg;
        View view = (View) this.firstArg;
        fetchTask.getClass();
        try {
            ContentBuffer buffer = new ContentBuffer(fetchTask.firstSetting, fetchTask.secondSetting, fetchTask.thirdSetting,
                    fetchTask.fourthSetting, fetchTask.fifthSetting, fetchTask.sixthSetting, fetchTask.seventhSetting,
                    fetchTask.bufferFlag);
            // The context is read under the shared state's handle lock. With no provider it stays
            // null, and the tag check below is skipped.
            SharedState sharedState = AdServices.INSTANCE.sharedState;
            Context context = null;
            Object lock = sharedState.handle;
            synchronized (lock) {
                ContextProvider contextProvider = (ContextProvider) sharedState.payload;
                if (contextProvider != null) {
                    context = contextProvider.getContext();
                }
            }
            if (context != null) {
                String contentTag = fetchTask.contentTag;
                if (!TextUtils.isEmpty(contentTag)) {
                    // Finds an id resource by a name taken from a flag, in the app's package, and
                    // reads the view's tag under that id. An equal tag marks the view as excluded.
                    String viewTag = (String) view.getTag(context.getResources().getIdentifier((String) FlagRegistry.INSTANCE.store.get(Flags.CONTENT_TAG_KEY), "id", context.getPackageName()));
                    if (viewTag != null && viewTag.equals(contentTag)) {
                        return;
                    }
                }
            }
            ContentStats stats = fetchTask.collectContent(view, buffer);
            buffer.finish();
            // Example: textCount 3, viewCount 0 and buffer.count 0 stop at the second test. With
            // viewCount 0 and count 2, the buffer is offered unless an equal entry is already
            // queued. Any nonzero viewCount offers it directly.
            if (stats.textCount != 0 || stats.viewCount != 0) {
                if (stats.viewCount != 0 || buffer.count != 0) {
                    if (stats.viewCount == 0) {
                        SnapshotQueue snapshotQueue = fetchTask.snapshotQueue;
                        Object queueLock = snapshotQueue.lock;
                        synchronized (queueLock) {
                            // The duplicate check runs only when no views were counted, and it
                            // reads the entries under the queue's own lock.
                            if (((LinkedList) snapshotQueue.entries).contains(buffer)) {
                                return;
                            }
                        }
                    }
                    fetchTask.snapshotQueue.offer(buffer);
                }
            }
        } catch (Exception e) {
            int level = AdLog.logLevel;
            AdLog.logWarning("Exception in fetchContentOnUIThread", e);
            AdServices.INSTANCE.errorReporter.report("ContentFetchTask.fetchContent", e);
        }
    }

    /**
     * Under the load state's monitor, if both a pending request and a listener exist, it posts a
     * DeferredTask for that request to the UI thread, then clears the request and detaches the
     * listener, so a later call finds nothing to cancel.
     */
    private final void cancelPendingLoad() {
        // The callback is built before the lock is taken, even when nothing ends up pending.
        PendingCallback pendingCallback = new PendingCallback((AdSlot) this.firstArg, 27);
        AdLoadState loadState = (AdLoadState) this.secondArg;
        synchronized (loadState) {
            AdRequest pendingRequest = loadState.pendingRequest;
            if (pendingRequest != null) {
                LoadListener listener = loadState.listener;
                if (listener != null) {
                    AdServices.INSTANCE.uiThreadHelper.getClass();
                    UiThreadUtil.post(new DeferredTask(pendingRequest, 12, pendingCallback));
                    loadState.pendingRequest = null;
                    listener.setCallback(null);
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Copies a finished source future's outcome into target. A failure the source can
                // report directly is used first. Otherwise the done value is read, and an
                // ExecutionException is unwrapped so target fails with its cause.
                SettableFutureBase target = (SettableFutureBase) this.secondArg;
                ObservableFuture source = (ObservableFuture) this.firstArg;
                if (source instanceof InternalFuture) {
                    Throwable failure = ((InternalFuture) source).tryGetFailure();
                    if (failure != null) {
                        target.setFailure(failure);
                        return;
                    }
                }
                Object doneValue;
                try {
                    doneValue = FutureUtils.getDone(source);
                } catch (ExecutionException e) {
                    target.setFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    target.setFailure(th);
                    return;
                }
                target.setResult(doneValue);
                return;
            case 1:
                ValueHolder valueHolder = (ValueHolder) this.firstArg;
                Object newValue = this.secondArg;
                // Plain assignment with no locking; visibility depends on how valueHolder.value is
                // declared.
                valueHolder.value = newValue;
                return;
            case 2:
                // Calls a reflected stop method on the activity thread object. The variant taking
                // a reason string is used when it was found, otherwise the two-argument one.
                Object recreatedToken = this.secondArg;
                Object activityThread = this.firstArg;
                try {
                    Method method = RecreationHelper.performStopWithReason;
                    if (method != null) {
                        method.invoke(activityThread, recreatedToken, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.performStop.invoke(activityThread, recreatedToken, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed, and any other
                    // throwable is just logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 3:
                ((StateOwner) this.secondArg).registry.restore((Bundle) this.firstArg);
                return;
            case 4:
                ((TaskCallback) this.firstArg).handle((TaskResult) this.secondArg);
                return;
            case 5:
                ((ValueConsumer) this.firstArg).accept(this.secondArg);
                return;
            case 6:
                // The finally block makes the serial executor schedule its next task under its
                // lock even when the wrapped runnable throws.
                try {
                    ((Runnable) this.secondArg).run();
                    return;
                } finally {
                    synchronized (((SerialExecutor) this.firstArg).lock) {
                        ((SerialExecutor) this.firstArg).scheduleNext();
                    }
                }
            case 7:
                Dispatcher ackListener = new Dispatcher(this, 14);
                // Acknowledges only when the purchase state is 1 and the JSON explicitly says
                // acknowledged is false. A missing key defaults to true, so nothing is sent.
                final Purchase purchase = (Purchase) this.firstArg;
                final int purchaseState = purchase.getPurchaseState();
                final JSONObject purchaseJson = purchase.jsonObject;
                if (purchaseState != 1 || purchaseJson.optBoolean("acknowledged", true)) {
                    return;
                }
                // The token is read from "token", falling back to "purchaseToken" when that key is
                // absent.
                final String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    Logger.warn("Purchase token must be set");
                    return;
                }
                AcknowledgeParams ackParams = new AcknowledgeParams();
                ackParams.purchaseToken = purchaseToken;
                ((SettingsActivity) this.secondArg).billingHelper.acknowledgePurchase(ackParams, ackListener);
                return;
            case 8:
                // A cancelled future goes to onCancelled. Otherwise get() is retried after each
                // interrupt, and the interrupt flag is restored once a result or error arrives.
                ObservableFuture observed = (ObservableFuture) this.firstArg;
                TaskCallback taskCallback = (TaskCallback) this.secondArg;
                if (observed.isCancelled()) {
                    taskCallback.onCancelled(null);
                } else {
                    boolean interrupted = false;
                    while (true) {
                        Object result;
                        try {
                            result = observed.get();
                        } catch (InterruptedException unused) {
                            interrupted = true;
                            continue;
                        } catch (Throwable th) {
                            try {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                // Rethrowing inside the inner try lets an ExecutionException be
                                // caught below and become a FailureResult of its cause, while any
                                // other throwable escapes run().
                                throw th;
                            } catch (ExecutionException e) {
                                Throwable cause = e.getCause();
                                cause.getClass();
                                taskCallback.complete(new FailureResult(cause));
                                return;
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        taskCallback.complete(result);
                        return;
                    }
                }
                return;
            case 9:
                // Handles a connection result for the client registered under apiKey; nothing
                // happens if none is registered. A nonzero status reports failure. Zero marks the
                // task connected and then fetches the remote service.
                ConnectResult connectResult = (ConnectResult) this.firstArg;
                ServiceConnectionTask connectionTask = (ServiceConnectionTask) this.secondArg;
                ApiClient apiClient = (ApiClient) connectionTask.client;
                ClientConnection connection = (ClientConnection) ((ApiManager) connectionTask.apiManager).clients.get((ApiKey) connectionTask.apiKey);
                if (connection != null) {
                    if (connectResult.statusCode != 0) {
                        connection.onConnectionFailed(connectResult, null);
                        return;
                    }
                    connectionTask.connected = true;
                    if (apiClient.requiresSignIn()) {
                        AccountAccessor accountAccessor;
                        // connected was set just above, so only a missing account accessor returns
                        // early here. Otherwise the stored account and scopes are used.
                        if (!connectionTask.connected || (accountAccessor = (AccountAccessor) connectionTask.accountAccessor) == null) {
                            return;
                        }
                        apiClient.getRemoteService(accountAccessor, (Set) connectionTask.scopes);
                        return;
                    }
                    try {
                        apiClient.getRemoteService(null, apiClient.getScopes());
                        return;
                    } catch (SecurityException e) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                        apiClient.disconnect("Failed to get service from broker.");
                        connection.onConnectionFailed(new ConnectResult(10, null, null), null);
                        return;
                    }
                }
                return;
            case 10:
                AdLoaderHolder loaderHolder = (AdLoaderHolder) this.firstArg;
                try {
                    // Builds the request parcel from the holder's context and the request info. A
                    // remote failure is only logged.
                    loaderHolder.loader.loadAd(AdRequestParcels.build(loaderHolder.context, (AdRequestInfo) this.secondArg));
                    return;
                } catch (RemoteException e) {
                    AdLog.logWarning("Failed to load ad.", e);
                    return;
                }
            case 11:
                BillingHelper billingHelper = (BillingHelper) this.firstArg;
                ConfigurableTaskRunner configurableTaskRunner = (ConfigurableTaskRunner) this.secondArg;
                // Reports the default failure outcome with an empty purchase list, after logging
                // the response.
                BillingStatus failureOutcome = BillingStatus.DEFAULT_FAILURE;
                billingHelper.logResponse(24, 9, failureOutcome);
                configurableTaskRunner.onPurchasesUpdated(failureOutcome, RegularReadOnlyList.EMPTY);
                return;
            case 12:
                RequestOwner requestOwner = (RequestOwner) this.firstArg;
                // Only the first array slot is read. A non-null response is wrapped in an
                // already-completed future and placed ahead of the existing items, under the
                // queue's lock.
                AdResponse response = ((AdResponse[]) this.secondArg)[0];
                if (response != null) {
                    PendingQueue pendingQueue = requestOwner.pending;
                    CompletedFuture completed = FutureUtils.immediate(response);
                    synchronized (pendingQueue) {
                        pendingQueue.items.addFirst(completed);
                    }
                }
                return;
            case 13:
                OwnerRef ownerRef = (OwnerRef) this.firstArg;
                CounterSnapshot counters = (CounterSnapshot) this.secondArg;
                // acquiring the lock makes the counters' latest writes visible here
                synchronized (counters) {
                }
                // An event stamp is built for the reading period and sent under id 1020, carrying
                // the counters.
                EventCollector collector = ((PlayerHost) ownerRef.owner).player.eventCollector;
                EventStamp eventStamp = collector.createEventTime((PeriodKey) collector.periodQueue.readingPeriod);
                collector.sendEvent(eventStamp, 1020, new CounterEvent(eventStamp, counters));
                return;
            case 14:
                BillingHelper notifyingHelper = (BillingHelper) this.firstArg;
                BillingStatus outcome = (BillingStatus) this.secondArg;
                // The outcome is forwarded with a null purchase list. Without a listener it is
                // only logged as a warning.
                if (((TaggedDelegate) notifyingHelper.broadcastManager.listener) != null) {
                    ((TaggedDelegate) notifyingHelper.broadcastManager.listener).onPurchasesUpdated(outcome, null);
                    return;
                } else {
                    BillingLog.warn("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 15:
                DialogHost dialogHost = (DialogHost) this.firstArg;
                AdExecutor executor = (AdExecutor) this.secondArg;
                AdServices services = AdServices.INSTANCE;
                // If the gatekeeper allows this target, a DialogTask runs on the executor.
                // Otherwise access is requested, and no dialog task runs this time.
                if (services.gatekeeper.isAllowed(dialogHost.context, dialogHost.target, dialogHost.options)) {
                    executor.execute(new DialogTask(dialogHost, 4));
                    return;
                } else {
                    services.gatekeeper.requestAccess(dialogHost.context, dialogHost.target, dialogHost.options);
                    return;
                }
            case 16:
                try {
                    ((RequestDispatcher) this.secondArg).queue.put((RequestContext) this.firstArg);
                    return;
                } catch (InterruptedException unused) {
                    // On interrupt the request is not queued, and the interrupt flag is restored
                    // for the running thread.
                    Thread.currentThread().interrupt();
                    return;
                }
            case 17:
                // Timeout watchdog: a future that is still pending is cancelled with interruption,
                // a warning is logged, and the optional fallback runnable runs. A finished or
                // cancelled future is left alone and the fallback is skipped.
                Future future = (Future) this.firstArg;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                Runnable runnable = (Runnable) this.secondArg;
                future.cancel(true);
                BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 18:
                ((TaggingJsInterface) ((JsBridgeHolder) this.firstArg).jsInterface).webView.evaluateJavascript((String) this.secondArg, null);
                return;
            case 19:
                fetchContentOnUiThread();
                return;
            case 20:
                TaggingJsInterface jsInterface = (TaggingJsInterface) this.firstArg;
                String url = (String) this.secondArg;
                WebView webView = jsInterface.webView;
                Context context = jsInterface.context;
                // Click signals are appended to the URL. With the override flag on, the override
                // provider is used when present. If appending throws, the original parsed URI is
                // still recorded.
                Uri clickUri = Uri.parse(url);
                try {
                    Flag overrideFlag = Flags.CLICK_SIGNAL_OVERRIDE;
                    if (((Boolean) FlagRegistry.INSTANCE.store.get(overrideFlag)).booleanValue()) {
                        ClickSignalProvider signalProvider = jsInterface.signalOverride;
                        if (signalProvider != null) {
                            clickUri = signalProvider.appendSignals(clickUri, context, webView, null);
                        } else {
                            clickUri = jsInterface.signalSource.appendClickSignal(clickUri, context, webView, null);
                        }
                    } else {
                        clickUri = jsInterface.signalSource.appendClickSignal(clickUri, context, webView, null);
                    }
                } catch (ClickSignalException e) {
                    int level = AdLog.logLevel;
                    AdLog.logError("Failed to append the click signal to URL: ", e);
                    AdServices.INSTANCE.errorReporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                jsInterface.clickRecorder.record(clickUri.toString(), null, null, null);
                return;
            case 21:
                final SharedState clearcutState = (SharedState) this.firstArg;
                final Context appContext = (Context) this.secondArg;
                Flag clearcutFlag = Flags.DYNAMITE_CLEARCUT;
                // When the flag is on, loads the clearcut logger module. It uses the binder's
                // local interface when that is a ClearcutApi, otherwise a proxy. A load failure
                // returns without touching the shared state.
                if (((Boolean) FlagRegistry.INSTANCE.store.get(clearcutFlag)).booleanValue()) {
                    ClearcutApi clearcutApi = null;
                    try {
                        IBinder binder = (IBinder) ModuleLoader.load(appContext).instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                        int stubVersion = ClearcutStubBase.stubVersion;
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                            if (localInterface instanceof ClearcutApi) {
                                clearcutApi = (ClearcutApi) localInterface;
                            } else {
                                clearcutApi = new ClearcutProxy(binder, "com.google.android.gms.ads.clearcut.IClearcut", 4);
                            }
                        }
                    } catch (Exception e) {
                        AdLog.logMessage("Cannot dynamite load clearcut");
                        return;
                    }
                    try {
                        clearcutState.handle = clearcutApi;
                        WrappedObject wrappedContext = new WrappedObject(appContext);
                        ((ClearcutProxy) ((ClearcutApi) clearcutState.handle)).initialize(wrappedContext);
                        // ready is set only after initialize returns. A null binder leaves
                        // clearcutApi null, so the NullPointerException is caught and logged, and
                        // ready is not set.
                        clearcutState.ready = true;
                        return;
                    } catch (RemoteException | NullPointerException e) {
                        AdLog.logMessage("Cannot dynamite load clearcut");
                        return;
                    }
                }
                return;
            case 22:
                OwnerRef billingRef = (OwnerRef) this.firstArg;
                BillingStatus setupOutcome = (BillingStatus) this.secondArg;
                // Exceptions from the setup listener are caught and logged, so they do not escape
                // run().
                try {
                    ((BillingHelper) billingRef.owner).setupListener.onProductQuery(setupOutcome);
                } catch (Throwable th) {
                    BillingLog.error("BillingClient", "Exception calling onBillingSetupFinished.", th);
                }
                return;
            case 23:
                AdServices.INSTANCE.overlayLauncher.launch(((zzbym) this.secondArg).a, (AdOverlayInfoParcel) this.firstArg, true, null);
                return;
            case 24:
                ((ScriptRunner) this.firstArg).evaluate((String) this.secondArg, null);
                return;
            case 25:
                ResultFuture resultFuture = (ResultFuture) this.secondArg;
                try {
                    // Completes the future with the advertising ID info, or fails it with one of
                    // the three listed exceptions. Other exceptions are not caught here.
                    resultFuture.set(AdIdClient.getInfo((Context) this.firstArg));
                    return;
                } catch (IOException | IllegalStateException | PlayServicesMissingException e) {
                    resultFuture.setException(e);
                    AdLog.logWarning("Exception while getting advertising Id info", e);
                    return;
                }
            case 26:
                Context audioContext = (Context) this.firstArg;
                ResourceGuard resourceGuard = (ResourceGuard) this.secondArg;
                // The audio manager is stored in a static field before the guard is released.
                NullChecks.audioManager = (AudioManager) audioContext.getSystemService("audio");
                resourceGuard.release();
                return;
            case 27:
                PlayerAdapter playerAdapter = (PlayerAdapter) this.firstArg;
                String errorMessage = (String) this.secondArg;
                // The error is dispatched as key/value pairs only when a listener is set.
                PlayerEventListener eventListener = playerAdapter.eventListener;
                if (eventListener != null) {
                    eventListener.dispatch("error", "what", "ExoPlayerAdapter error", "extra", errorMessage);
                    return;
                }
                return;
            case 28:
                cancelPendingLoad();
                return;
            default:
                // Any taskType without its own case sends the command map as a "pubVideoCmd"
                // message.
                VideoCommandSource commandSource = (VideoCommandSource) this.firstArg;
                final HashMap commandParams = (HashMap) this.secondArg;
                commandSource.bridge.sendMessage("pubVideoCmd", commandParams);
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // For type 0 the description names this class and appends one entry holding the target
        // future. Every other type uses Object.toString().
        switch (this.taskType) {
            case 0:
                DescriptionBuilder builder = new DescriptionBuilder(TaskRunnable.class.getSimpleName());
                DescriptionEntry entry = new DescriptionEntry(16, false);
                ((DescriptionEntry) builder.tail).next = entry;
                builder.tail = entry;
                Object target = this.secondArg;
                entry.value = target;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    // the flag only selects this constructor's argument order
    public TaskRunnable(Object second, Object first, int taskType, boolean swapped) {
        this.taskType = taskType;
        // swapped's value is neither read nor stored.
        this.secondArg = second;
        this.firstArg = first;
    }

    /**
     * Operands in natural order: first operand, task type, then second operand.
     */
    public TaskRunnable(Object first, int taskType, Object second) {
        this.taskType = taskType;
        this.firstArg = first;
        this.secondArg = second;
    }
}
