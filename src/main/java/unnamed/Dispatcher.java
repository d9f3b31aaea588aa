/*
 * Routes many unrelated callback roles through one class: each instance holds an integer kind
 * fixed by its constructor and a single untyped target, and the callback methods switch on kind to
 * cast target to the type that role needs. Some constructors take kind and target directly, while
 * others build the target themselves, such as a list of constraints from trackers or a signal
 * collector from configuration. Methods such as collect, getValue, getValueForView, onTouchEvent,
 * wrap, onActivityResult and dispatch never look at kind and just cast target. They work only on
 * instances built with the matching target type; otherwise the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.activity.BaseGameActivity;

import ph.quaritia.nxlauncher.ApplicationActivity;
import ph.quaritia.nxlauncher.LoadingActivity;
import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;
import ph.quaritia.nxlauncher.WallpaperActivity;

public final class Dispatcher implements ITimerCallback, ActivityResultReceiver, AsyncResultCallback, CompletionCallback, PaidEventCallback, EventSink, ListenerNotifier {
    public static final Object LOCK = new Object();
    public static Dispatcher instance;

    /**
     * Final, so it is fixed at construction; it selects the branch taken in onFinished, onResult,
     * onTimePassed, deliver, onSuccess and onError.
     */
    public final int kind;
    /**
     * The object each role acts on; its runtime type must match what the kind's branch casts it
     * to. It stays null after the no-argument constructor.
     */
    public Object target;

    /**
     * Builds the constraint list that collect later filters: three state constraints from the
     * primary, secondary and tertiary trackers, then either one connectivity constraint or four
     * network-tracker constraints depending on the API level.
     */
    public Dispatcher(ConstraintTrackers trackers) {
        kind = 17;
        // getClass is used only as a null check, so a null trackers argument fails here with
        // NullPointerException before any field is read.
        trackers.getClass();
        String tag = TrackerLog.tag;
        StateTracker primary = (StateTracker) trackers.primaryTracker;
        NetworkStateTracker network = (NetworkStateTracker) trackers.networkTracker;
        StateConstraint primaryConstraint = new StateConstraint(primary, 0);
        ThresholdTracker secondary = (ThresholdTracker) trackers.secondaryTracker;
        StateConstraint secondaryConstraint = new StateConstraint(secondary);
        StateTracker tertiary = (StateTracker) trackers.tertiaryTracker;
        // The list must be mutable because one of the two branches below appends to it.
        ArrayList list = ArrayUtils.toMutableList(new Constraint[]{primaryConstraint, secondaryConstraint, new StateConstraint(tertiary, 4)});
        // On API 28 (P) and later, a single constraint backed by the system ConnectivityManager
        // replaces the four tracker-based network constraints used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Context context = (Context) trackers.context;
            context.getClass();
            Object systemService = context.getSystemService("connectivity");
            // Null check: if the system returns no connectivity service, construction fails here
            // instead of adding a constraint that holds null.
            systemService.getClass();
            ConnectivityManager manager = (ConnectivityManager) systemService;
            list.add(new ConnectivityConstraint(manager));
        } else {
            // Only the first use of network is null-checked; the remaining three constraints reuse
            // the same reference.
            list.addAll(ArrayUtils.toList(new TrackedConstraint[]{new StateConstraint(Objects.requireNonNull(network), 2), new StateConstraint(network, 3), new NetworkTrackerConstraint(network), new NetworkCapabilityConstraint(network)}));
        }
        this.target = list;
    }

    /**
     * Returns a kind-0 instance; if no connectivity service exists, no network callback is
     * registered and the instance is returned as it is.
     */
    public static Dispatcher create(Context context) {
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService("connectivity");
        Dispatcher obj = new Dispatcher();
        if (systemService != null) {
            try {
                systemService.registerDefaultNetworkCallback(new NetworkChangeCallback(obj, 2));
            } catch (RuntimeException e) {
                // The clearing of target is done under the class monitor.
                synchronized (Dispatcher.class) {
                    obj.target = null;
                }
            }
        }
        return obj;
    }

    private final void ignoreError(Throwable e) {
    }

    @Override
    public void onFinished() {
        // Kind 21 clears media content, kind 22 records engine-load latency and schedules the next
        // step, and every other kind (for example 23 from the engine-factory constructor) settles
        // the engine reference future.
        switch (kind){
            case 21:{
                MediaViewHolder holder = (MediaViewHolder) this.target;
                MediaContentDelegate delegate = holder.delegate;
                // With no delegate there is nothing to clear, and a remote failure is only logged.
                if (delegate != null) {
                    try {
                        delegate.setMediaContent(null);
                    } catch (RemoteException e) {
                        AdLog.warn("Unable to call setMediaContent on delegate", e);
                    }
                }
            }
            break;
            case 22:{
                EngineLoadTracker tracker = (EngineLoadTracker) this.target;
                AdsRuntime.instance.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = tracker.startTime;
                ArrayList latencies = tracker.latencies;
                // Latency is now minus start, e.g. start 1000 and now 1250 append 250.
                latencies.add(currentTimeMillis - startTime);
                // Logs element 0, which is the earliest recorded latency and not necessarily the
                // one just appended.
                String valueOf = String.valueOf(latencies.get(0));
                AdLog.info(new StringBuilder(valueOf.length() + 52).append("LoadNewJavascriptEngine(onEngLoaded) latency is ").append(valueOf).append(" ms.").toString());
                Handler handler = UiThread.handler;
                EngineLoadTask task = new EngineLoadTask(tracker.owner, tracker.options, tracker.listener, latencies, startTime, 1);
                Flag delayFlag = Flags.engineLoadDelay;
                FlagConfig config = FlagConfig.instance;
                // The delay in milliseconds comes from the flag configuration; if the map holds no
                // value for the flag, unboxing throws NullPointerException.
                handler.postDelayed(task, ((Integer) config.values.get(delayFlag)).intValue());
            }
            break;
            default: {
                AdLog.info("Rejecting reference for JS Engine.");
                Flag flag = Flags.rejectWithException;
                FlagConfig config = FlagConfig.instance;
                // Unboxing throws NullPointerException if the flag has no value in the
                // configuration.
                boolean booleanValue = (Boolean) config.values.get(flag);
                ResultFuture future = (EngineReferenceFuture) this.target;
                // When the flag is true, the future fails with an IllegalStateException under the
                // given label; otherwise it completes with no error.
                if(booleanValue) {
                    future.fail("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
                } else {
                    future.complete();
                }
            }

        }
    }

    /**
     * Elements that are already FixedElement pass through unchanged; any other element is shifted
     * by the negated offset, e.g. offset 12 gives an OffsetElement of -12.
     */
    public Element wrap(Element element) {
        if (element instanceof FixedElement) {
            return element;
        }
        return new OffsetElement(-((OffsetSource) this.target).getOffset(), element);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResultData msg = (ActivityResultData) result;

        // pollFirst removes the oldest pending launch, so results pair with launches in FIFO
        // order; it returns null when none are queued.
        LaunchedFragment launched = (LaunchedFragment) ((FragmentHost) this.target).pendingLaunches.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = launched.who;
        int requestCode = launched.requestCode;
        // The launch record has already been consumed, so if its fragment is gone the result is
        // dropped with only a warning.
        HostedFragment fragment = ((FragmentHost) this.target).fragmentStore.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }

        fragment.deliverResult(requestCode, msg.resultCode, msg.data);
    }

    /**
     * Only a status code of 0 triggers any action; every other code is ignored. Kind 9 expects a
     * MainActivity target, and any other kind expects a TaskRunnable whose secondArg is a
     * SettingsActivity.
     */
    public void onResult(BillingStatus result) {
        switch (kind) {
            case 9:
                BaseGameActivity activity = (MainActivity) this.target;
                if (result.code == 0) {
                    String tag = MainActivity.appVersion;
                    // The premium-state change runs on the engine's update thread.
                    activity.runOnUpdateThread(new PremiumStateTask(activity, true, 0));
                }
                break;
            default:
                TaskRunnable request = (TaskRunnable) this.target;
                if (result.code == 0) {
                    SettingsActivity.logSettings("PURCHASED");
                    SettingsActivity.updatePremiumItem((SettingsActivity) request.secondArg, true);
                }
                break;
        }
    }

    /**
     * Works in two passes: it keeps the constraints that apply to the item, then maps each one to
     * a flow that tracks the item's constraints, and combines those flows into one. Target must be
     * the list built by the tracker constructor.
     */
    public DataFlow collect(WorkItem item) {
        item.getClass();
        ArrayList constraints = (ArrayList) this.target;
        ArrayList list = new ArrayList();
        Iterator it = constraints.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Constraint) next).isApplicable(item)) {
                list.add(next);
            }
        }

        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList.add(((Constraint) it2.next()).track(item.constraints));
        }

        // Passing a zero-length array makes toArray allocate one of the correct size.
        DataFlow[] flows = (DataFlow[]) ListUtils.asCollection(arrayList).toArray(new DataFlow[0]);
        return FlowUtils.wrap(new CombinedFlow(flows, 2));
    }

    /**
     * Forwards the converted event; a RemoteException is logged and swallowed, so callers never
     * see it.
     */
    @Override
    public void dispatch(PaidEvent event) {
        try {
            ((PaidEventReceiver) this.target).onPaidEvent(event.toInfo());
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
    }

    /**
     * Returns a signal string, or a fallback, within a bounded wait. Timeout gives the cached
     * value or "17", an execution failure gives "3", interruption gives "", and any other
     * throwable is rethrown. The event and scope are closed on every path.
     */
    public String getValue(Context context) {
        SignalCollector collector = (SignalCollector) this.target;

        CallScope scope = collector.callScope;
        MetricsRecorder metrics = collector.metrics;

        long lastRefreshTime = collector.lastRefreshTime;
        boolean cacheEnabled = collector.cacheEnabled;
        // The cache is used only while it is enabled and within its window, e.g. a 5000 ms window
        // and a refresh 3000 ms ago give true. lastRefreshTime is read once, so the timeout
        // fallback looks up the same timestamp.
        boolean useCache = cacheEnabled && System.currentTimeMillis() - lastRefreshTime <= collector.cacheWindowMs;
        MetricEvent event = metrics.startEvent(3);
        try {
            event.start();
            InitState state = collector.initState;
            PendingResult pending;
            // The pending future is read under the state's monitor.
            synchronized (state) {
                pending = state.future;
                // not initialized yet: fails with a NullPointerException
                if (pending == null) {
                    throw null;
                }
            }
            // With the cache usable, the shorter timeout is chosen because a timeout can fall back
            // to cached signals.
            return (String) FutureUtils.transform(pending, new TaskFunction(collector, 15, context), DirectExecutor.INSTANCE).get(useCache ? collector.shortTimeoutMs : collector.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (useCache) {
                return ((CachedSignals) collector.cacheProvider.get()).lookup(lastRefreshTime);
            }
            // Without a usable cache, the timeout is recorded as metric 56 and reported as the
            // string "17".
            metrics.record(56);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            event.fail(e.getCause() != null ? e.getCause() : e);
            return Integer.toString(3);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for callers further up.
            Thread.currentThread().interrupt();
            event.fail(e);
            return "";
        } catch (Throwable e) {
            event.fail(e);
            throw e;
        } finally {
            event.finish();
            scope.end();
        }

    }

    /**
     * Mirrors getValue but always waits the full timeout and has no cache fallback; timeouts
     * record metric 58.
     */
    public String getValueForView(Context context, String str, View view) {
        SignalCollector collector = (SignalCollector) this.target;
        CallScope scope = collector.callScope;
        MetricsRecorder metrics = collector.metrics;

        MetricEvent event = metrics.startEvent(5);
        try {
            event.start();
            InitState state = collector.initState;
            PendingResult pending;
            synchronized (state) {
                pending = state.future;
                // not initialized yet: fails with a NullPointerException
                if (pending == null) {
                    throw null;
                }
            }
            return (String) FutureUtils.transform(pending, new ViewTaskFunction(collector, context, str, view, 8), DirectExecutor.INSTANCE).get(collector.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            metrics.record(58);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            event.fail(e.getCause() != null ? e.getCause() : e);
            return Integer.toString(3);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            event.fail(e);
            return "";
        } catch (Throwable e) {
            event.fail(e);
            throw e;
        } finally {
            event.finish();
            scope.end();
        }
    }

    /**
     * Goes through the collector's current touch handler; when there is none, metric 54 is
     * recorded and the event is dropped.
     */
    public void onTouchEvent(MotionEvent motionEvent) {
        SignalCollector collector = (SignalCollector) this.target;
        TouchTracker tracker = collector.touchTracker;
        TouchHandler handler = (TouchHandler) tracker.current.get();
        if (handler == null) {
            tracker.metrics.record(54);
        } else {
            handler.handle(motionEvent);
        }
    }

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        switch (kind){
            case 4:
                ApplicationActivity.updateControllerStatus(((ApplicationScreenInitializer) target).activity);
                break;
            case 7:
                LoadingActivity.updateLockTimer(((LoadingScreenInitializer) target).activity);
                break;
            case 8:
                ((MainActivity) target).controllerNotificationSprite.setVisible(false);
                break;
            case 13:
                SettingsActivity settingsActivity = ((SettingsKeyEventTask) target).activity;
                settingsActivity.moveLocked = false;
                settingsActivity.scene.unregisterUpdateHandler(timerHandler);
                break;
            // Any other kind expects a WallpaperActivity; its fit hint and dim overlay are hidden
            // and input is unlocked.
            default:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) target;
                wallpaperActivity.fitHintSprite.setVisible(false);
                wallpaperActivity.dimOverlay.setVisible(false);
                wallpaperActivity.inputLocked = false;
        }

    }

    /**
     * Kind 12; the config's value is cast to ReadOnlyList and stored as the target.
     */
    public Dispatcher(DownRepeatTimer config) {
        kind = 12;
        target = (ReadOnlyList) config.value;
    }

    /**
     * Kind 28 passes the target to an EventReceiver, and every other kind passes it to an
     * AdEventListener; the listener's type must match the kind.
     */
    @Override
    public void deliver(Object listener) {
        switch (kind){
            case 28:
                ((EventReceiver) listener).receive((EventPayload) target);
                break;
            default:
                ((AdEventListener) listener).onAdEvent((AdEventInfo) target);
        }
    }

    /**
     * General-purpose constructor: the caller must pair each kind with the target type its
     * branches cast to.
     */
    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 20 posts a success message while holding the state's lock, kind 25 sets the future's
     * atomic state to 1, and any other kind notifies the holder's task.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 20:
                AdLoadState state = (AdLoadState) this.target;
                LoadResult loadResult = (LoadResult) obj;
                synchronized (state) {
                    state.post(new SuccessMessage(loadResult, 0));
                }
            break;
            case 25:
                ((AtomicInteger) ((ResultFuture) this.target).state).set(1);
                break;
            default:
                ((CompletionHolder) this.target).task.notifyDone();
        }
    }

    /**
     * Kind 20 posts the error message (possibly null) with code 5 under the state's lock, kind 25
     * sets the state to -1, and any other kind ignores the error.
     */
    @Override
    public void onError(Throwable th) {
        switch (kind) {
            case 20:
                AdLoadState state = (AdLoadState) this.target;
                String message = th.getMessage();
                synchronized (state) {
                    state.post(new FailureMessage(message, 5));
                }
            break;
            case 25:
                ((AtomicInteger) ((ResultFuture) this.target).state).set(-1);
                break;
            default:
        }
    }

    /**
     * The owner argument is not stored; the binder interface becomes the target and the kind comes
     * from i.
     */
    public Dispatcher(BinderOwner owner, IInterface iInterface, int i) {
        kind = i;
        target = iInterface;
    }

    /**
     * Kind 23 makes onFinished take its default branch, which settles this future; the factory is
     * only null-checked.
     */
    public Dispatcher(EngineFactory factory, EngineReferenceFuture future) {
        kind = 23;
        target = future;
        factory.getClass();
    }

    /**
     * Kind 1: both arguments are null-checked, then the collector comes from the component's
     * memoizing supplier and is later used by getValue, getValueForView and onTouchEvent.
     */
    public Dispatcher(Context context, SignalConfig config, SignalOptions options) {
        kind = 1;
        context.getClass();
        config.getClass();
        SignalComponent n = new SignalComponent(config, context, options);
        target = (SignalCollector) ((MemoizingSupplier) n.collectorProvider).get();
    }

    /**
     * Kind 0 with a null target.
     */
    public Dispatcher() {
        kind = 0;
    }

    /**
     * Kind 5 with the sheet behavior as the target.
     */
    public Dispatcher(BottomSheetBehavior behavior) {
        kind = 5;
        target = behavior;
        new SheetStateCallback(this, 1);
    }
}
