/*
 * Runs one of many small, unrelated steps through a single Runnable: each constructor stores an
 * integer type and two untyped objects, and run() switches on the type and casts target and
 * argument to the classes that branch expects. The branches cover ad loading and failure
 * callbacks, view tracking, adapter initialization from a JSON config, task continuations, service
 * binding and monitoring events. Type 21 calls reportAdState, which starts the monitor's scheduled
 * pinging once and appends an event to its shared batch. Each type must be paired with matching
 * target and argument classes, and several branches read feature flags from a shared singleton.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskType}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(): values 0 through 28 have their own cases, and every other
     * value, negatives included, reaches the default branch, which treats target as a task state
     * and argument as a success callback.
     */
    public final int taskType;
    /**
     * Second operand of the chosen branch; its class depends on taskType, for example a Throwable
     * for type 1 or a ParcelFileDescriptor for type 19.
     */
    public final Object argument;
    /**
     * Main object the chosen branch acts on, cast to the class that branch expects; for type 2 it
     * is the JSON payload itself, not a receiver.
     */
    public final Object target;

    /**
     * General form: the caller picks the type and must pass target and argument of the classes
     * that branch casts them to, or run() throws ClassCastException.
     */
    public TaskRunner(Object target, int taskType, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Stores the callback as argument and the task as target, which matches case 8 and the default
     * branch, both of which cast argument to TaskCallback and target to TaskState.
     */
    public TaskRunner(TaskCallback callback, TaskState task, int taskType) {
        this.taskType = taskType;
        this.argument = callback;
        this.target = task;
    }

    /**
     * Fixes the type at 23, so run() reports a preload failure; a null preloader throws
     * NullPointerException here rather than later inside run().
     */
    public TaskRunner(AdPreloader preloader, ParcelableAdData parcelableAdData) {
        this.taskType = 23;
        this.target = parcelableAdData;
        this.argument = Objects.requireNonNull(preloader);
    }

    public static PendingTask submit(Object task, Executor executor) {
        return null;
    }

    /**
     * Handles type 21: target must be the monitor and argument the event, which may be null, in
     * which case only the one-time start runs.
     */
    private final void reportAdState() {
        CuiMonitor monitor = (CuiMonitor) this.target;
        CuiEvent event = (CuiEvent) this.argument;
        // The started flag is read and set under the class-wide init lock, so once it is set,
        // later runs on any thread skip the app-id lookup, ping scheduling and session start.
        synchronized (CuiMonitor.initLock) {
            if (!monitor.started) {
                // Set before the enabled check, so a monitor that was disabled on its first run is
                // not started by later runs while the flag stays set.
                monitor.started = true;
                if (CuiMonitor.isEnabled()) {
                    try {
                        // A failed manifest lookup is reported but does not stop the start; appId
                        // then keeps whatever value it already had.
                        monitor.appId = AdUtils.getAppIdFromManifest(monitor.context);
                    } catch (RuntimeException | RemoteException e) {
                        AdServices.INSTANCE.errorReporter.report("CuiMonitor.gettingAppIdFromManifest", e);
                    }
                    monitor.clientVersion = ClientVersion.get(monitor.context);
                    // The same flag value is both the initial delay and the period: with 5000, the
                    // first ping runs after 5 seconds and then every 5 seconds.
                    int intervalMs = ((Integer) ClientSingletons.INSTANCE.flagValues.get(Flags.cuiPingIntervalMs)).intValue();
                    // Fixed delay counts each gap from the end of the previous ping, while fixed
                    // rate counts from its start, so under fixed rate a slow ping shortens the
                    // next gap.
                    if (((Boolean) ClientSingletons.INSTANCE.flagValues.get(Flags.cuiUseFixedDelay)).booleanValue()) {
                        AdExecutors.scheduled.scheduleWithFixedDelay(monitor, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
                    } else {
                        AdExecutors.scheduled.scheduleAtFixedRate(monitor, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
                    }
                    if (((Boolean) ClientSingletons.INSTANCE.flagValues.get(Flags.cuiSessionEnabled)).booleanValue()) {
                        monitor.session.start();
                    }
                }
            }
        }
        // Events are dropped when monitoring is disabled or the event is null; this re-checks the
        // enabled state rather than relying on the started flag.
        if (CuiMonitor.isEnabled() && event != null) {
            synchronized (CuiMonitor.eventLock) {
                MenuLayerFactory batchBuilder = monitor.eventBatch;
                // Caps the batch: once it holds the flag's maximum number of events, this event is
                // silently discarded, so with a cap of 100 and 100 queued events nothing is added.
                if (((CuiEventBatch) batchBuilder.instance).getEventCount() < ((Integer) ClientSingletons.INSTANCE.flagValues.get(Flags.cuiMaxBatchSize)).intValue()) {
                    MenuLayerFactory eventBuilder = CuiEventProto.newBuilder();
                    int eventType = event.eventType;
                    // Every setter on the builder's instance is preceded by copyOnWrite; keep that
                    // pairing when adding fields.
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setEventType(eventType);
                    boolean success = event.success;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setSuccess(success);
                    long timestampMs = event.timestampMs;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setTimestampMs(timestampMs);
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setAndroidPlatform();
                    String versionName = monitor.versionInfo.versionName;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setVersionName(versionName);
                    String appId = monitor.appId;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setAppId(appId);
                    // OS release and SDK level come from the running device, not from the event.
                    String osVersion = Build.VERSION.RELEASE;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setOsVersion(osVersion);
                    int sdkInt = Build.VERSION.SDK_INT;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setSdkInt(sdkInt);
                    int adFormat = event.adFormat;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setAdFormat(adFormat);
                    int errorCode = event.errorCode;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setErrorCode(errorCode);
                    long clientVersion = monitor.clientVersion;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setClientVersion(clientVersion);
                    int requestType = event.requestType;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setRequestType(requestType);
                    String requestId = event.requestId;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setRequestId(requestId);
                    String adUnitId = event.adUnitId;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setAdUnitId(adUnitId);
                    String adapterName = event.adapterName;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setAdapterName(adapterName);
                    // Stays an empty string when the registry has no entry for the event's adapter
                    // or that entry has no version.
                    String adapterStatus = "";
                    AdapterEntry adapterEntry = monitor.adapterRegistry.find(event.adapterName);
                    if (adapterEntry != null) {
                        AdapterVersion adapterVersion = adapterEntry.version;
                        if (adapterVersion != null) {
                            adapterStatus = adapterVersion.toString();
                        }
                    }
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setAdapterStatus(adapterStatus);
                    String errorMessage = event.errorMessage;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setErrorMessage(errorMessage);
                    int attemptCount = event.attemptCount;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setAttemptCount(attemptCount);
                    String networkName = event.networkName;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setNetworkName(networkName);
                    String extraInfo = event.extraInfo;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setExtraInfo(extraInfo);
                    String extraData = event.extraData;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setExtraData(extraData);
                    long latencyMs = event.latencyMs;
                    eventBuilder.copyOnWrite();
                    ((CuiEventProto) eventBuilder.instance).setLatencyMs(latencyMs);
                    // When the flag is on, the monitor's whole event list is attached to this
                    // event.
                    if (((Boolean) ClientSingletons.INSTANCE.flagValues.get(Flags.cuiIncludeEventList)).booleanValue()) {
                        List eventList = monitor.eventList;
                        eventBuilder.copyOnWrite();
                        ((CuiEventProto) eventBuilder.instance).addAllEvents((AbstractCollection) eventList);
                    }
                    // Session fields are copied only when present; a null session data or id
                    // leaves that field unset.
                    if (((Boolean) ClientSingletons.INSTANCE.flagValues.get(Flags.cuiSessionEnabled)).booleanValue()) {
                        CuiSession session = monitor.session;
                        SessionData sessionData = session.data;
                        String sessionId = session.sessionId;
                        if (sessionData != null) {
                            eventBuilder.copyOnWrite();
                            ((CuiEventProto) eventBuilder.instance).setSessionData(sessionData);
                        }
                        if (sessionId != null) {
                            eventBuilder.copyOnWrite();
                            ((CuiEventProto) eventBuilder.instance).setSessionId(sessionId);
                        }
                    }
                    // The event is wrapped in its own envelope and appended while eventLock is
                    // still held, so concurrent runs cannot interleave the size check and the
                    // append.
                    MenuLayerFactory envelopeBuilder = CuiEventEnvelope.newBuilder();
                    envelopeBuilder.copyOnWrite();
                    ((CuiEventEnvelope) envelopeBuilder.instance).setEvent((CuiEventProto) eventBuilder.build());
                    CuiEventEnvelope envelope = (CuiEventEnvelope) envelopeBuilder.build();
                    batchBuilder.copyOnWrite();
                    ((CuiEventBatch) batchBuilder.instance).addEvent(envelope);
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Copies the fields into locals once; each case casts them to the classes its type
        // requires.
        int taskType = this.taskType;
        Object argument = this.argument;
        Object target = this.target;
        switch (taskType) {
            case 0:
                // Wraps the host and the follow-up runnable in another task and hands it to the
                // background executor, so this run returns at once.
                BillingSetupTask setupTask = new BillingSetupTask((TaskHost) target, 29, (Runnable) argument);
                AdExecutors.background.execute(setupTask);
                return;
            case 1:
                AttributionReporter attributionReporter = (AttributionReporter) target;
                Throwable error = (Throwable) argument;
                // The flag chooses between the full error reporter and the sampled one, and the
                // report tag changes with it.
                if (((Boolean) ClientSingletons.INSTANCE.flagValues.get(Flags.attributionFullReporting)).booleanValue()) {
                    ErrorReporters.forAllErrors(attributionReporter.context).report("AttributionReporting", error);
                    return;
                } else {
                    ErrorReporters.forSampledErrors(attributionReporter.context).report("AttributionReportingSampled", error);
                    return;
                }
            case 2:
                JSONObject activeViewData = (JSONObject) target;
                String payload = activeViewData.toString();
                // Capacity is the payload length plus 31, the exact length of the fixed
                // 30-character prefix and the closing parenthesis, so the builder never grows.
                StringBuilder sb = new StringBuilder(payload.length() + 31);
                sb.append("Calling AFMA_updateActiveView(");
                sb.append(payload);
                sb.append(")");
                AdLog.debug(sb.toString());
                ((JsBridge) argument).invoke("AFMA_updateActiveView", activeViewData);
                return;
            case 3:
                LoadRequest loadRequest = (LoadRequest) argument;
                AdViewBase adView = (AdViewBase) target;
                // An IllegalStateException from the loader is reported as a sampled error instead
                // of reaching the executing thread.
                try {
                    adView.adLoader.load(loadRequest.requestData);
                } catch (IllegalStateException e) {
                    ErrorReporters.forSampledErrors(adView.getContext()).report("BaseAdView.loadAd", e);
                }
                return;
            case 4:
                EventEmitter emitter = (EventEmitter) target;
                Object emittedEvent = argument;
                // Every Throwable, Errors included, is caught so a failing listener cannot end the
                // executing thread; it is both reported and logged.
                try {
                    emitter.dispatch(emittedEvent);
                    return;
                } catch (Throwable th) {
                    AdServices.INSTANCE.errorReporter.reportSampled("EventEmitter.notify", th);
                    AdLog.error("Event emitter exception.", th);
                    return;
                }
            case 5:
                StateStore stateStore = (StateStore) target;
                Object previousState = stateStore.state;
                // The reducer maps the old state to the new one, which is stored at once; the
                // follow-up task carrying it is posted only if the handler's looper thread is
                // still alive, otherwise the state is kept but no update is posted.
                Object newState = ((StateReducer) argument).apply(previousState);
                stateStore.state = newState;
                StateUpdateTask updateTask = new StateUpdateTask(stateStore, 3, newState);
                HandlerWrapper handlerWrapper = (HandlerWrapper) stateStore.handler;
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(updateTask);
                    return;
                }
                return;
            case 6:
                NativeAdHandler nativeAdHandler = (NativeAdHandler) target;
                nativeAdHandler.handle((NativeAdResponse) argument);
                return;
            case 7:
                ImpressionTracker impressionTracker = (ImpressionTracker) target;
                ViewGroup container = (ViewGroup) argument;
                AdConfig adConfig = impressionTracker.adConfig;
                ImpressionReporter reporter = impressionTracker.reporter;
                NativeAdAssets assets = impressionTracker.adAssets;
                View rootView = null;
                // rootView is read under the assets' monitor; a null root view ends the branch
                // without any report.
                synchronized (assets) {
                    rootView = assets.rootView;
                }
                if (rootView != null) {
                    boolean hasContainer = container != null;
                    // Template ids 1 and 2 report their own id, id 6 reports both as "2" then "1",
                    // and any other id reports nothing; for id 6 with a non-null container, report
                    // runs twice with hasContainer true.
                    if (assets.getTemplateId() == 2 || assets.getTemplateId() == 1) {
                        String templateId = String.valueOf(assets.getTemplateId());
                        reporter.report(adConfig.placementId, templateId, hasContainer);
                        return;
                    } else {
                        if (assets.getTemplateId() == 6) {
                            reporter.report(adConfig.placementId, "2", hasContainer);
                            reporter.report(adConfig.placementId, "1", hasContainer);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 8:
                // Continuation step: applies the callback's handler to the finished task, and any
                // exception fails the callback's result task, with a TaskExecutionException
                // unwrapped to its cause when that cause is an Exception.
                TaskCallback continuationCallback = (TaskCallback) this.argument;
                TaskState resultTask = (TaskState) continuationCallback.target;
                TaskState continuationTask;
                try {
                    continuationTask = (TaskState) ((CallbackAdapter) continuationCallback.handler).then((TaskState) this.target);
                } catch (TaskExecutionException e) {
                    if (!(e.getCause() instanceof Exception)) {
                        resultTask.setException(e);
                        return;
                    } else {
                        resultTask.setException((Exception) e.getCause());
                        return;
                    }
                } catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }
                // A null continuation fails the chain through onFailure instead of a later
                // NullPointerException.
                if (continuationTask == null) {
                    continuationCallback.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers the callback three times on the continuation task, once each as
                // success listener, failure listener and plain callback, all on the direct
                // executor, with a flush after each add.
                ListenerQueue listeners = continuationTask.listeners;
                DirectExecutor directExecutor = TaskExecutorHolder.DIRECT;
                listeners.add(new TaskCallback((Executor) directExecutor, (SuccessListener) continuationCallback));
                continuationTask.flush();
                listeners.add(new TaskCallback((Executor) directExecutor, (FailureListener) continuationCallback));
                continuationTask.flush();
                listeners.add(new TaskCallback(directExecutor, continuationCallback));
                continuationTask.flush();
                return;
            case 9:
                AdapterStatusListener statusListener = (AdapterStatusListener) target;
                // Passes the string with a null second value to the listener's callback.
                statusListener.callback.onResult((String) argument, null);
                return;
            case 10:
                // Target is an adapter that holds the initializer; argument is the raw JSON
                // response string.
                AdapterInitializer initializer = (AdapterInitializer) ((CallbackAdapter) target).target;
                String response = (String) argument;
                Context context = initializer.context;
                // initEvent covers the whole initialization and is finished either by the
                // completion task or in the malformed-JSON path below.
                CuiEventBuilder initEvent = CuiEventBuilder.create(context, 5);
                initEvent.start();
                try {
                    ArrayList futures = new ArrayList();
                    // Requires initializer_settings.config; a missing key or invalid JSON throws
                    // JSONException and takes the malformed-response path before any adapter
                    // starts.
                    JSONObject config = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
                    Iterator<String> adapterNames = config.keys();
                    while (adapterNames.hasNext()) {
                        String adapterName = adapterNames.next();
                        CuiEventBuilder adapterEvent = CuiEventBuilder.create(context, 5);
                        adapterEvent.start();
                        adapterEvent.setLabel(adapterName);
                        // Each adapter gets its own lock, result future and timed future; the
                        // timeout listener and the init callback share the same lock, result
                        // future, start time and event.
                        Object lock = new Object();
                        ResultFuture resultFuture = new ResultFuture();
                        // The timeout in seconds comes from a flag and is driven by the
                        // initializer's timeout executor.
                        TimeoutFuture timeoutFuture = FutureUtils.withTimeout(resultFuture, ((Long) ClientSingletons.INSTANCE.flagValues.get(Flags.adapterInitTimeoutSeconds)).longValue(), TimeUnit.SECONDS, initializer.timeoutExecutor);
                        initializer.eventLogger.logAdapterStart(adapterName);
                        initializer.initTracker.onAdapterStarted(adapterName);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        timeoutFuture.addListener(new TimeoutTask(elapsedRealtime, lock, adapterName, resultFuture, initializer, adapterEvent), initializer.callbackExecutor);
                        // The timed futures, not the raw result futures, are collected for the
                        // combined completion below.
                        futures.add(timeoutFuture);
                        AdapterInitCallback initCallback = new AdapterInitCallback(elapsedRealtime, lock, adapterName, resultFuture, initializer, adapterEvent);
                        ArrayList formatConfigs = new ArrayList();
                        // Each element of the adapter's data array becomes a format plus a Bundle
                        // of its data values as strings, so {"format":"banner","data":{"k":1}}
                        // gives format "banner" and k="1"; a missing format or value becomes an
                        // empty string, and a malformed array stops parsing for this adapter only,
                        // keeping the configs read so far.
                        JSONObject adapterConfig = config.optJSONObject(adapterName);
                        if (adapterConfig != null) {
                            try {
                                JSONArray dataArray = adapterConfig.getJSONArray("data");
                                int index = 0;
                                while (true) {
                                    if (index >= dataArray.length()) {
                                        break;
                                    }
                                    JSONObject entry = dataArray.getJSONObject(index);
                                    String format = entry.optString("format", "");
                                    JSONObject entryData = entry.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (entryData != null) {
                                        Iterator<String> dataKeys = entryData.keys();
                                        while (dataKeys.hasNext()) {
                                            String dataKey = dataKeys.next();
                                            bundle.putString(dataKey, entryData.optString(dataKey, ""));
                                        }
                                    }
                                    formatConfigs.add(new AdapterFormatConfig(format, bundle));
                                    index++;
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        // Marks the adapter as not ready, with an empty description, before
                        // creation is attempted.
                        initializer.updateStatus(adapterName, 0, "", false);
                        try {
                            // The adapter is created with an empty JSON object, and its
                            // initialization runs on the init executor with the parsed format
                            // configs.
                            AdapterWrapper adapter = initializer.adapterFactory.create(adapterName, new JSONObject());
                            initializer.initExecutor.execute(new AdapterInitTask(initializer, adapterName, initCallback, adapter, formatConfigs));
                        } catch (AdapterCreationException creationException) {
                            try {
                                String failureMessage = "Failed to create Adapter.";
                                if (((Boolean) ClientSingletons.INSTANCE.flagValues.get(Flags.adapterErrorDetails)).booleanValue()) {
                                    String message = creationException.getMessage();
                                    StringBuilder messageBuilder = new StringBuilder(String.valueOf(message).length() + 26);
                                    messageBuilder.append("Failed to create Adapter.");
                                    messageBuilder.append(" ");
                                    messageBuilder.append(message);
                                    failureMessage = messageBuilder.toString();
                                }
                                initCallback.onInitializationFailed(failureMessage);
                            } catch (RemoteException remoteException) {
                                AdLog.logException("", remoteException);
                            }
                        }
                    }
                    // Once every adapter has been launched, the combined future runs the
                    // completion task on the callback executor after all the timed futures finish.
                    ErrorUtil combined = ErrorUtil.copyOf(futures);
                    InitCompletionTask completionTask = new InitCompletionTask(initializer, 6, initEvent);
                    Executor executor = initializer.callbackExecutor;
                    CombinedFuture combinedFuture = new CombinedFuture(combined, false, false);
                    combinedFuture.task = new CombinedFutureTask(combinedFuture, completionTask, executor);
                    combinedFuture.start();
                    return;
                } catch (JSONException e) {
                    AdLog.error("Malformed CLD response", e);
                    initializer.initTracker.onInitFailed("MalformedJson");
                    AdapterEventLogger eventLogger = initializer.eventLogger;
                    synchronized (eventLogger) {
                        if (((Boolean) ClientSingletons.INSTANCE.flagValues.get(Flags.adapterEventLogging)).booleanValue()) {
                            HashMap eventMap = eventLogger.newEventMap();
                            eventMap.put("action", "aaia");
                            eventMap.put("aair", "MalformedJson");
                            eventLogger.pendingEvents.add(eventMap);
                        }
                    }
                    initializer.statusFuture.setException(e);
                    AdServices.INSTANCE.errorReporter.report("AdapterInitializer.updateAdapterStatus", e);
                    initEvent.setError(e);
                    initEvent.setSuccess(false);
                    initializer.cuiMonitor.record(initEvent.build());
                    return;
                }
            case 11:
                InitializationListener initializationListener = (InitializationListener) argument;
                AdapterInitializer statusSource = (AdapterInitializer) target;
                try {
                    // Delivers the current statuses; a RemoteException from the listener is logged
                    // and swallowed.
                    initializationListener.onInitializationComplete(statusSource.getStatuses());
                    return;
                } catch (RemoteException e) {
                    AdLog.logException("", e);
                    return;
                }
            case 12:
                OverlayContainer overlayContainer = (OverlayContainer) target;
                // Unwraps the argument to a View and adds it to the overlay's container.
                overlayContainer.container.addView((View) WrapperUtil.unwrap((WrappedObject) argument));
                return;
            case 13:
                Flag trackingFlag = Flags.viewTrackingEnabled;
                ClientSingletons singletons = ClientSingletons.INSTANCE;
                // Registration needs both the tracking flag and initialized common utilities;
                // otherwise the view is skipped and nothing here retries it.
                if (((Boolean) singletons.flagValues.get(trackingFlag)).booleanValue()) {
                    if (CommonUtils.INSTANCE.initialized) {
                        View viewToTrack = (View) argument;
                        ((TrackedView) target).register(viewToTrack);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                ViewTrackerRegistry registry = (ViewTrackerRegistry) target;
                View hiddenView = (View) argument;
                VisibilityState notVisible = VisibilityState.NOT_VISIBLE;
                // Each unfinished tracked view, and then the default tracker, is told that the
                // hidden view is not visible.
                for (TrackedView trackedView : (Collection<TrackedView>) registry.trackedViews.values()) {
                    if (!trackedView.finished) {
                        trackedView.tracker.onVisibilityChanged(hiddenView, notVisible);
                    }
                }
                registry.defaultTracker.onVisibilityChanged(hiddenView, notVisible);
                return;
            case 15:
                // Registers a receiver for connectivity changes on the argument context; the
                // receiver wraps the target monitor.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                ((Context) argument).registerReceiver(new StateReceiver((ConnectivityMonitor) target, 8), intentFilter);
                return;
            case 16:
                ((AdListenerBridge) ((ListenerLink) ((ListenerChain) ((CallbackHolder) target).owner).inner).listener).onAdFailed((ParcelableAdData) argument);
                return;
            case 17:
                ((PreloadListenerHolder) target).listener.onAdFailed((ParcelableAdData) argument);
                return;
            case 18:
                ((LoadListenerHolder) ((CallbackHolder) target).owner).listener.onAdFailed((ParcelableAdData) argument);
                return;
            case 19:
                // Copies the stream into the descriptor; I/O errors are ignored.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) argument;
                InputStream inputStream = (InputStream) target;
                // Try-with-resources closes both streams, and closing the auto-close stream also
                // closes the descriptor.
                try (InputStream source = inputStream;
                     OutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)) {
                    CommonUtils.copy(source, autoCloseOutputStream, false);
                } catch (IOException ignored) {
                }
                return;
            case 20:
                CacheService cacheService = (CacheService) ((CacheHolder) target).service;
                CacheRequest cacheRequest = (CacheRequest) argument;
                // Wraps the request in a new task and submits it to the service's dispatcher.
                cacheService.dispatcher.submit(new CacheRequestTask(cacheRequest, 10));
                return;
            case 21:
                reportAdState();
                return;
            case 22:
                PreloadScheduler scheduler = (PreloadScheduler) target;
                AdPreloader preloader = (AdPreloader) argument;
                // Loads another ad only when the scheduler is running, the preloader's queue is
                // empty and it can load; the next check is scheduled in every case, even after a
                // stop, using the flag interval.
                if (!scheduler.stopped.get() && preloader.getQueueSize() == 0 && preloader.canLoad()) {
                    preloader.loadNext();
                }
                scheduler.scheduleNext((Long) ClientSingletons.INSTANCE.flagValues.get(Flags.preloadCheckIntervalMs));
                return;
            case 23:
                AdPreloader failedPreloader = (AdPreloader) argument;
                ParcelableAdData parcelableAdData = (ParcelableAdData) target;
                // Without a registered callback the failure is dropped; otherwise the ad unit id
                // and failure data are written to a parcel and sent as transaction 3, and a
                // RemoteException only logs a warning.
                PreloadCallback preloadCallback = failedPreloader.callback;
                if (preloadCallback != null) {
                    try {
                        String preloadAdUnitId = failedPreloader.adUnitId;
                        Parcel parcel = preloadCallback.obtainData();
                        parcel.writeString(preloadAdUnitId);
                        ParcelWriter.writeParcelable(parcel, parcelableAdData);
                        preloadCallback.transact(parcel, 3);
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to call onAdFailedToPreload");
                    }
                }
                return;
            case 24:
                Context appContext = (Context) target;
                LoggerHolder loggerHolder = (LoggerHolder) argument;
                // Creates the logger client for the context and completes the holder's future with
                // it.
                LoggerClient loggerClient = LoggerClient.create(appContext, "GLAS");
                loggerHolder.future.set(loggerClient);
                return;
            case 25:
                IBinder binder = (IBinder) argument;
                int stubVersion = OverlayServiceStub.interfaceVersion;
                OverlayService overlayService;
                // A null binder yields a null service; otherwise a same-process implementation is
                // used directly and a remote binder is wrapped in a proxy.
                if (binder == null) {
                    overlayService = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.lmd.protocol.ILmdOverlayService");
                    overlayService = localInterface instanceof OverlayService ? (OverlayService) localInterface : new OverlayServiceProxy(binder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService", 4);
                }
                ServiceConnectionCallback connectionCallback = (ServiceConnectionCallback) target;
                ServiceClient serviceClient = (ServiceClient) connectionCallback.client;
                // The service is stored before linking to death and before draining pending calls,
                // so queued calls see it.
                serviceClient.service = overlayService;
                ((PlayCoreLogger) serviceClient.logger).info("linkToDeath");
                try {
                    ((OverlayService) serviceClient.service).asBinder().linkToDeath((BinderDeathHandler) serviceClient.deathRecipient, 0);
                } catch (RemoteException e) {
                    ((PlayCoreLogger) serviceClient.logger).error(e, "linkToDeath failed", new Object[0]);
                }
                ((ServiceClient) connectionCallback.client).connecting = false;
                // Queued calls run in order on this thread while the list's lock is held, then the
                // list is cleared; a call that throws leaves the list uncleared.
                synchronized ((ArrayList) ((ServiceClient) connectionCallback.client).pendingCalls) {
                    ArrayList pendingCalls = (ArrayList) ((ServiceClient) connectionCallback.client).pendingCalls;
                    int size = pendingCalls.size();
                    for (int index = 0; index < size; index++) {
                        ((Runnable) pendingCalls.get(index)).run();
                    }
                    pendingCalls.clear();
                }
                return;
            case 26:
                ServiceClient runningClient = (ServiceClient) target;
                Runnable task = (Runnable) argument;
                // Runtime exceptions from the task are logged as warnings and not rethrown.
                try {
                    task.run();
                    return;
                } catch (RuntimeException e) {
                    ((PlayCoreLogger) runningClient.logger).warn("error caused by ", e);
                    return;
                }
            case 27:
                ((DependentFuture) target).complete((ListenableResult) argument);
                return;
            case 28:
                OverlayWindowController windowController = (OverlayWindowController) target;
                BitmapDrawable backgroundDrawable = (BitmapDrawable) argument;
                ((OverlayActivityDelegate) windowController.delegate).activity.getWindow().setBackgroundDrawable(backgroundDrawable);
                return;
            default:
                // Fallback for every other type: calls the success listener with the task's result
                // while holding the callback's handler object as the lock.
                TaskCallback pendingCallback = (TaskCallback) argument;
                synchronized (pendingCallback.handler) {
                    ((SuccessListener) pendingCallback.target).onSuccess(((TaskState) target).getResult());
                }
                return;
        }
    }
}
