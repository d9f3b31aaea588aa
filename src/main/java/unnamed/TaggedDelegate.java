/*
 * One class carries many small adapter behaviours, chosen by the integer type and applied to a
 * single target object. Each constructor fixes the type and stores or builds the target. Each
 * interface method casts the target to the class its behaviour expects and forwards to it, and
 * some methods switch on type. A single static instance holds the preference-backed type 0 object.
 * getInstance and clearVendorIds share the class lock. Push and peek work only on the deque that
 * the type 22 constructor creates.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.json.JSONObject;

import ph.quaritia.nxlauncher.ApplicationActivity;
import ph.quaritia.nxlauncher.LoadingActivity;
import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * Most methods serve exactly one type, so calling one on an instance built for another type fails
 * with a ClassCastException at the cast.
 */
public final class TaggedDelegate implements PresenterCallback, MenuCallback, ITimerCallback, ItemSelectionListener,
        ResultCallback, Transform, ItemClickListener, PurchaseListener, ContentInfoSource, InstallDiagnostics,
        PositionMapper, Releaser, ValueConsumer {
    /**
     * Lazily created shared instance, read and written under the TaggedDelegate class lock in
     * getInstance.
     */
    public static TaggedDelegate instance;

    /* Selects which of the merged behaviours this instance performs. */
    public final int type;
    /**
     * Cast by each method to the type its behaviour needs; the constructor that set the type
     * decides what it holds.
     */
    public final Object target;

    /**
     * Only type 22 gets an ArrayDeque, which push and peek require; every other type gets an empty
     * CopyOnWriteArrayList.
     */
    public TaggedDelegate(int type) {
        this.type = type;
        switch (type) {
            case 22:
                target = new ArrayDeque<>();
                return;
            default:
                target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Concurrent first calls build only one instance because creation happens under the class
     * lock. Once the instance exists, later calls ignore their context.
     */
    public static final TaggedDelegate getInstance(Context context) {
        TaggedDelegate result;
        synchronized (TaggedDelegate.class) {
            if (instance == null) {
                instance = new TaggedDelegate(context);
            }
            result = instance;
        }
        return result;
    }

    @Override
    public void onStateEvent(StateEvent event) {
        ((StateListener) target).onStateEvent(event);
    }

    /**
     * The ContentInfo forwarders (getClip, getFlags, getSource, getWrapped) are valid only for the
     * type 4 constructor, which stores a ContentInfo.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * allMenusAreClosing is ignored; the window delegate is always asked to close the action menu.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((WindowDelegate) target).closeActionMenu(menu);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public long getPosition(long timeUs) {
        StreamInfo info = (StreamInfo) target;
        // The position is timeUs times rate, divided by one million, then clamped. Example: timeUs
        // 2,500,000 at rate 30 gives 75,000,000, which is index 75; with count 100 it stays 75.
        // With count 0 the upper bound is -1, and the outer max returns 0.
        long scaled = timeUs * info.rate;
        long count = info.count;
        // Clamp to the valid index range [0, count - 1].
        return Math.max(0L, Math.min(scaled / 1000000L, count + -1L));
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // With no click listener set, the selection is reported as unhandled.
        ItemClickListener listener = ((ActionMenuView) target).mOnMenuItemClickListener;
        if (listener != null) {
            // The listener is taken to be another TaggedDelegate whose target is a Toolbar. Its
            // menu providers are asked in list order, and the first one that handles the selection
            // ends the search with true.
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) ((TaggedDelegate) listener).target).mMenuHostHelper.mMenuProviders) {
                if (entry.host.handleSelection()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Focus moves to area 2 and the idle counter restarts at zero. The left cursor is always
     * hidden, and the right cursor is shown only while MainActivity.launchFlag is set. The
     * activity then handles the index.
     */
    @Override
    public void onItemSelected(int index) {
        SettingsActivity activity = (SettingsActivity) target;
        Log.i("CLICKED", "right " + index);
        // The select sound plays only while the global sound-effects switch is on.
        if (MainActivity.soundEffectsEnabled) {
            activity.selectSound.play();
        }
        activity.idleCounter = 0;
        activity.focusArea = 2;
        boolean flag = MainActivity.launchFlag;
        Entity leftCursor = activity.leftCursorSprite;
        if (flag) {
            leftCursor.setVisible(false);
            activity.rightCursorSprite.setVisible(true);
        } else {
            leftCursor.setVisible(false);
            activity.rightCursorSprite.setVisible(false);
        }
        activity.onMenuItemSelected(index);
    }

    /**
     * Delivers the event payload to the remote callback. A RemoteException is logged and
     * swallowed, so the caller never sees it.
     */
    @Override
    public void onResult(ResultEvent event) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((RemoteCallback) target).deliver(event.getPayload());
            return;
        } catch (RemoteException e) {
            AdLogger.error("", e);
            return;
        }
    }

    /**
     * Codes 1 to 8, 10 and 11 map to readable names; code 9 and unknown codes log an empty
     * message.
     */
    @Override
    public void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, with data cast to the Throwable; every other
        // code goes to the debug log. The receiver's result code is set in every case.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    /**
     * The close is forwarded only when the menu view has a builder callback.
     */
    @Override
    public void onMenuClosed(MenuModel menu) {
        ProxyHolder holder = ((ActionMenuView) target).mMenuBuilderCallback;
        if (holder != null) {
            holder.onMenuClosed(menu);
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Returns true even when the window has no callback to notify.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback callback = ((WindowDelegate) target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    public void refresh() {
        ((PanelHost) target).panel.update();
    }

    /**
     * Nothing happens unless the result code is 0 and the list is non-null.
     */
    public void onPurchasesUpdated(BillingStatus result, List list) {
        int type = this.type;
        Object target = this.target;
        // Type 9 gives each purchase straight to MainActivity. The other type logs an acknowledge
        // step for each purchase and posts a TaskRunnable tagged 7 to the settings activity's UI
        // thread.
        switch (type) {
            case 9:
                if (result.code == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        MainActivity activity = (MainActivity) target;
                        activity.handlePurchase(purchase);
                    }
                }
                return;
            default:
                if (result.code == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        Activity activity = (SettingsActivity) ((BillingSetupTask) target).activity;
                        SettingsActivity.logSettings("AcknowledgePurchase");
                        activity.runOnUiThread(new TaskRunnable(activity, purchase, 7, false));
                    }
                }
                return;
        }
    }

    /**
     * Each branch clears its activity's key or move lock and unregisters this timer from that
     * activity's scene. The timer therefore releases the lock once and is then no longer updated.
     * Type 3 serves the application screen, type 8 the loading screen, and any other type the main
     * screen.
     */
    @Override
    public void onTimePassed(TimerHandler handler) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 3:
                {
                    ApplicationActivity activity = ((ApplicationKeyEventTask) target).activity;
                    activity.moveLocked = false;
                    activity.scene.unregisterUpdateHandler(handler);
                    return;
                }
            case 8:
                {
                    LoadingActivity activity = ((LoadingKeyEventTask) target).activity;
                    activity.moveLocked = false;
                    activity.scene.unregisterUpdateHandler(handler);
                    return;
                }
            default:
                {
                    MainActivity activity = ((MainKeyEventTask) target).activity;
                    activity.keysLocked = false;
                    activity.mainScene.unregisterUpdateHandler(handler);
                    return;
                }
        }
    }

    /* Hands each config entry to its registered handler or key/value listener. */
    @Override
    public Object apply(Object value) {
        ViewModelHolder holder = (ViewModelHolder) this.target;
        ConfigResponse response = (ConfigResponse) value;
        ListenerRegistry registry = holder.registry;
        ArrayList entries = (ArrayList) response.payload.entries;
        int size = entries.size();
        int i = 0;
        // Handlers take precedence over listeners. Every handler branch ends in continue, so a key
        // reaches its listener only when no handler is registered for it. Entries whose value is
        // null are skipped by both.
        while (i < size) {
            Object item = entries.get(i);
            i++;
            ConfigEntry entry = (ConfigEntry) item;
            Map handlers = registry.handlers;
            String key = entry.key;
            JSONObject json = entry.value;
            if (handlers.containsKey(key) && json != null) {
                ConfigHandler handler = (ConfigHandler) handlers.get(key);
                int kind = handler.kind;
                int npa = -1;
                switch (kind) {
                    // Kind 0 stores the JSON only while the JSON-config flag reads true. When the
                    // flag is off, the entry is dropped and never reaches a listener.
                    case 0:
                        {
                            FlagKey flag = Flags.JSON_CONFIG_ENABLED;
                            if (!(Boolean) FlagRegistry.INSTANCE.reader.get(flag)) {
                                continue;
                            }
                            JsonState state = (JsonState) handler.target;
                            // The assignment happens under the state's own lock, so other code
                            // that synchronizes on it sees either the old config or the new one.
                            synchronized (state) {
                                state.config = json;
                                continue;
                            }
                        }
                    case 1:
                        {
                            // Each tier key is matched against the enum values by number. A value
                            // with no match leaves the stored tier unchanged, and an absent key
                            // leaves it untouched.
                            boolean hasMemoryTier = json.has("AvailableMemoryTier");
                            AdvertisedMemoryTier advertised = null;
                            if (hasMemoryTier) {
                                int tierValue = json.optInt("AvailableMemoryTier", -1);
                                MemoryTier[] memoryTiers = MemoryTier.values();
                                int length = memoryTiers.length;
                                int index = 0;
                                while (true) {
                                    MemoryTier tier;
                                    if (index < length) {
                                        tier = memoryTiers[index];
                                        if (tier.value != tierValue) {
                                            index++;
                                            continue;
                                        }
                                    } else {
                                        tier = null;
                                    }
                                    if (tier != null) {
                                        ((DeviceTiers) handler.target).memoryTier.set(tier);
                                    }
                                    break;
                                }
                            }
                            if (json.has("AvailableProcessorTier")) {
                                int tierValue = json.optInt("AvailableProcessorTier", -1);
                                ProcessorTier[] processorTiers = ProcessorTier.values();
                                int length = processorTiers.length;
                                int index = 0;
                                while (true) {
                                    ProcessorTier tier;
                                    if (index < length) {
                                        tier = processorTiers[index];
                                        if (tier.value != tierValue) {
                                            index++;
                                            continue;
                                        }
                                    } else {
                                        tier = null;
                                    }
                                    if (tier != null) {
                                        ((DeviceTiers) handler.target).processorTier.set(tier);
                                    }
                                    break;
                                }
                            }
                            if (json.has("AdvertisedMemoryTier")) {
                                int tierValue = json.optInt("AdvertisedMemoryTier", -1);
                                for (AdvertisedMemoryTier tier : AdvertisedMemoryTier.values()) {
                                    if (tier.value == tierValue) {
                                        advertised = tier;
                                        break;
                                    }
                                }
                                // Setting the in-memory advertised tier and writing it to
                                // preferences happen together under the tiers lock.
                                if (advertised != null) {
                                    DeviceTiers tiers = (DeviceTiers) handler.target;
                                    synchronized (tiers) {
                                        tiers.advertisedTier.set(advertised);
                                        tiers.context.getSharedPreferences("admob", Context.MODE_PRIVATE).edit()
                                                .putInt("advertised_memory_tier", advertised.value).apply();
                                    }
                                }
                            }
                            continue;
                        }
                    default:
                        {
                            // The npa argument is -1 when npa_reset is true; otherwise it is 1 or
                            // 0 from npa. Example: {"npa":true,"timestamp":5} gives update(1, 5),
                            // and {"npa_reset":true} gives update(-1, 0), since optLong returns 0
                            // for a missing key.
                            long timestamp = json.optLong("timestamp");
                            if (!json.optBoolean("npa_reset")) {
                                npa = json.optBoolean("npa") ? 1 : 0;
                            }
                            ((ConsentStore) ((TaggedWrapper) handler.target).target).update(npa, timestamp);
                            continue;
                        }
                }
            }
            Map listeners = registry.listeners;
            if (listeners.containsKey(key) && json != null) {
                MapListener listener = (MapListener) listeners.get(key);
                // Listeners receive every top-level key of the JSON, with each value converted to
                // its string form.
                HashMap map = new HashMap<>();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    String text = json.optString(name);
                    if (text != null) {
                        map.put(name, text);
                    }
                }
                listener.onValues(map);
            }
        }
        // The response is returned unchanged, so this step can sit inside a transform chain.
        return response;
    }

    /**
     * Adds a new entry to the head of the type 22 deque, so peek returns it next. Once the deque
     * has reached the size limit, CapacityException is raised instead.
     */
    public void push(long first, long second, long third) {
        try {
            int[] parts = {1857962504, 67802545, 822753858, 1178641841, 1658857550, -1514359837, 393474692, 1520223205,
                    452867621};
            int i = parts[0];
            int i1 = parts[1];
            int i2 = parts[2];
            int i3 = parts[3];
            int i4 = parts[4];
            int i5 = parts[5];
            int i6 = parts[6];
            int i7 = parts[7];
            int c = Scrambler.mix(i1 & ~i | i2, i & i3 | i4, i5, i6);
            int i8 = i7 % 452867621;
            TimeEntry entry = new TimeEntry(first, second, third);
            ArrayDeque stack = (ArrayDeque) this.target;
            // The stack size limit is derived from the constants above.
            if (stack.size() >= (c ^ i8)) {
                throw new CapacityException();
            }
            stack.push(entry);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds one audio renderer and one video renderer that share the given handler. The audio
     * renderer reports to audioListener and the video renderer to videoListener.
     */
    public RendererUnit[] createRenderers(Handler handler, PlaybackListener videoListener, PlaybackListener audioListener) {
        ContextRef ref = (ContextRef) this.target;
        TimeSource clock = TimeSource.SYSTEM;
        Context context = ref.context;
        SinkBuilder builder = new SinkBuilder(context);
        // Each builder may be built only once; checkState fails on a second build.
        Id3Decoder.checkState(!builder.built);
        builder.built = true;
        // When no processors were supplied, an empty processor chain is installed.
        if ((StreamOwner) builder.processors == null) {
            AudioProcessorUnit[] processors = new AudioProcessorUnit[0];
            builder.processors = new StreamOwner(processors);
        }
        OutputFactory factory = (OutputFactory) builder.outputFactory;
        DeviceProfile profile = (DeviceProfile) builder.profile;
        // With no output factory supplied, the profile and capabilities defaults are filled in and
        // a factory is built from them. With a factory supplied, the profile and capabilities must
        // both still be unset.
        if (factory == null) {
            if (profile == null) {
                builder.profile = new DeviceProfile(context);
            }
            if ((AudioCaps) builder.capabilities == null) {
                builder.capabilities = AudioCaps.DEFAULT;
            }
            OutputFactoryBuilder factoryBuilder = new OutputFactoryBuilder(context);
            OutputListener listener = context != null ? null : (OutputListener) builder.listener;
            Context builderContext = (Context) factoryBuilder.context;
            if (builderContext == null) {
                factoryBuilder.listener = listener;
            }
            // The factory builder takes the sink builder's profile and creates its own only when
            // that profile is null.
            if ((factoryBuilder.profile = (DeviceProfile) builder.profile) == null) {
                factoryBuilder.profile = new DeviceProfile(builderContext);
            }
            builder.outputFactory = new OutputFactory(factoryBuilder);
        } else {
            Id3Decoder.checkState(profile == null);
            Id3Decoder.checkState((AudioCaps) builder.capabilities == null);
        }
        DefaultSink sink = new DefaultSink(builder);
        CodecSelector selector = new CodecSelector(context);
        AudioRendererImpl audioRenderer = new AudioRendererImpl(context, selector, handler, audioListener, sink);
        VideoRendererBuilder videoBuilder = new VideoRendererBuilder();
        videoBuilder.context = context;
        videoBuilder.clock = TimeSource.SYSTEM;
        videoBuilder.selector = new CodecSelector(context);
        videoBuilder.clock = clock;
        videoBuilder.handler = handler;
        videoBuilder.listener = videoListener;
        Id3Decoder.checkState(!videoBuilder.built);
        Handler builderHandler = (Handler) videoBuilder.handler;
        // The handler and listener must be set together or both left null; a mix fails the check.
        Id3Decoder.checkState(builderHandler == null && (PlaybackListener) videoBuilder.listener == null
                || builderHandler != null && (PlaybackListener) videoBuilder.listener != null);
        videoBuilder.built = true;
        // The audio renderer comes first and the video renderer second.
        return new RendererUnit[]{audioRenderer, new VideoRendererImpl(videoBuilder)};
    }

    /**
     * Returns the head entry without removing it. An empty deque throws whatever
     * ErrorFactory.EMPTY_STACK supplies.
     */
    public TimeEntry peek() {
        return (TimeEntry) Optional.ofNullable((TimeEntry) ((ArrayDeque) target).peek()).orElseThrow(ErrorFactory.EMPTY_STACK);
    }

    @Override
    public String toString() {
        // Only type 4 describes its wrapped ContentInfo; every other type uses Object's default
        // text.
        switch (type) {
            case 4:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Holds the same class lock as getInstance, so removing the two keys cannot interleave with
     * creation of the singleton or with another clear.
     */
    public void clearVendorIds() {
        synchronized (TaggedDelegate.class) {
            PrefStore store = (PrefStore) this.target;
            store.remove("vendor_scoped_gpid_v2_id");
            store.remove("vendor_scoped_gpid_v2_creation_time");
            return;
        }
    }

    /**
     * General constructor. The caller must pair the type with a target of the class that this
     * type's methods cast to.
     */
    public TaggedDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Used by getInstance as type 0. It reuses the PrefStore singleton, creating it with tag 23 on
     * first use, then initializes SharedHandle with the context.
     */
    public TaggedDelegate(Context context) {
        type = 0;
        if (PrefStore.instance == null) {
            PrefStore.instance = new PrefStore(context, 23);
        }
        target = PrefStore.instance;
        SharedHandle.init(context);
    }

    /**
     * Type 23 submits a TaggedTask at construction and keeps the pending task as its target, so
     * the work starts immediately.
     */
    public TaggedDelegate(Context context, Executor executor) {
        type = 23;
        target = TaskRunner.submit(new TaggedTask(context, 0), executor);
    }

    public TaggedDelegate(EngineHolder holder) {
        type = 24;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    public TaggedDelegate(CallbackOwner owner, RemoteCallback callback) {
        type = 26;
        this.target = callback;
    }

    /**
     * Type 7 uses ContentInputImpl on API level N_MR1 and above, and below that a fallback tagged
     * 4.
     */
    public TaggedDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 7;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = new ContentInputImpl(contentUri, description, linkUri);
        } else {
            target = new ContentInputFallback(4, contentUri, description, linkUri);
        }
    }

    public TaggedDelegate(ContentInfo info) {
        type = 4;
        Objects.requireNonNull(info);
        target = info;
    }

    /**
     * Type 15 wraps the side-sheet behaviour; the TaggedCallback built here receives this
     * instance.
     */
    public TaggedDelegate(SideSheetBehavior behavior) {
        type = 15;
        this.target = behavior;
        new TaggedCallback(this, 9);
    }

    /**
     * Type 24 releases the holder's engine after casting value to EngineRef. Type 25 passes the
     * reference to the callback. Every other type reverses the roles, handing the target ad data
     * to value as a consumer.
     */
    @Override
    public void accept(Object value) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 24:
                {
                    EngineRef ref = (EngineRef) value;
                    AdLogger.debug("Releasing engine reference.");
                    ((EngineHolder) target).engine.release();
                    return;
                }
            case 25:
                {
                    ((EngineCallback) target).onEngine((EngineRef) value);
                    return;
                }
            default:
                ((AdDataConsumer) value).accept((ParcelableAdData) target);
                return;
        }
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and checked
        // exceptions pass through. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
