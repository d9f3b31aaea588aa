/*
 * One class serves many unrelated callback interfaces. Each instance pairs a kind code with a
 * target object, and every callback casts target to the type it expects and forwards work to it.
 * The constructors fix kind and either store or build target. consume, onFailure, onTimePassed and
 * onVoidResult switch on kind to pick their behaviour. A kind and target that don't match the
 * callback invoked cause a ClassCastException. A lazily created static instance wraps the shared
 * PrefStore that setPublisherOption edits.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;

import ph.quaritia.nxlauncher.ApplicationActivity;
import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;

public final class TaggedWrapper
        implements MenuCallback, ContentBuilder, ITimerCallback, CompletionListener, EngineCallback, TimingCallback,
        SignalListener, ByteSourceFactory, ItemSelectionListener, LabeledTimingCallback, ResultCallback, ValueListener,
        OutcomeCallback, FileSupplier, PayloadConsumer, ResetListener {

    /**
     * Created on first use by getInstance while holding the class lock, then returned to every
     * later caller.
     */
    public static TaggedWrapper instance;
    // selects which behaviour the shared callbacks run
    public final int kind;
    /**
     * The object that each callback casts and forwards to. It is not final, and the int-only
     * constructor leaves it null.
     */
    public Object target;

    /**
     * This is kind 0. It reuses PrefStore.instance if one exists; otherwise it creates a PrefStore
     * with 23 and publishes it there, so later wrappers share the same store. getInstance calls
     * this while holding the class lock.
     */
    public TaggedWrapper(Context context) {
        kind = 0;
        PrefStore store;
        if (PrefStore.instance != null) {
            store = PrefStore.instance;
        } else {
            store = new PrefStore(context, 23);
            PrefStore.instance = store;
        }
        target = store;
    }

    /**
     * This is kind 22. If the context lookup fails with a null pointer or a remote error, the
     * error is logged and construction continues. The HostView is created and attached only when a
     * Context was actually obtained.
     */
    public TaggedWrapper(RemoteHost target) {
        kind = 22;
        this.target = target;
        Context context = null;

        try {
            if (false) throw new RemoteException();
            context = (Context) WrappedObject.unwrap(target.getContextHandle());
        } catch (NullPointerException | RemoteException e) {
            AdLog.error("", e);
        }

        if (context != null) {
            HostView hostView = new HostView(context);
            try {
                if (false) throw new RemoteException();
                ((RemoteHost) this.target).attachView(new WrappedObject(hostView));
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        }
    }

    /**
     * This is kind 4. target is a ContentInfo.Builder that setUri, setFlags and setExtras fill in
     * and build turns into the wrapped result.
     */
    public TaggedWrapper(ClipData clipData, int flags) {
        kind = 4;
        target = ContentInfoApi.newBuilder(clipData, flags);
    }

    public TaggedWrapper(WorkDatabase database) {
        kind = 6;
        // getClass forces a NullPointerException here when database is null, so a null target is
        // never stored.
        database.getClass();
        target = database;
    }

    /**
     * This is kind 26. windowTarget is only null-checked. The task becomes the target that
     * onFailure and onVoidResult remove from WindowTarget.activeTasks.
     */
    public TaggedWrapper(WindowTarget windowTarget, TrackedTask task) {
        kind = 26;
        target = task;
        Objects.requireNonNull(windowTarget);
    }

    /**
     * This is kind 5 and builds a Handler on the main looper. On API 28 and later it uses
     * HandlerFactory.createAsync. On older versions it calls the three-argument constructor
     * through reflection with async set to true. If reflection cannot reach that constructor, it
     * falls back to a plain Handler.
     */
    public TaggedWrapper() {
        kind = 5;
        Looper looper = Looper.getMainLooper();
        Handler handler;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = HandlerFactory.createAsync(looper);
        } else {
            try {
                Class[] params = {Looper.class, Handler.Callback.class, Boolean.TYPE};
                handler = (Handler) (Handler.class.getDeclaredConstructor(params)).newInstance(looper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ex);
                handler = new Handler(looper);
            } catch (InvocationTargetException ex) {
                // An exception thrown inside the constructor arrives wrapped, so it is unwrapped
                // here. Callers then see the original RuntimeException or Error instead of
                // InvocationTargetException.
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                Logger.rethrow(cause);
                throw null;
            }
        }
        target = handler;
    }

    public TaggedWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // the first argument is not kept
    public TaggedWrapper(Object owner, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target stays null until something assigns it.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
    }

    /**
     * Closing a submenu first closes the root of its parent menu, passing false. The presenter's
     * own callback is then notified with the same arguments, or skipped if none is set.
     */
    @Override
    public void onMenuClosed(MenuModel menu, boolean closeAll) {
        if (menu instanceof SubMenuModel) {
            SubMenuModel subMenu = (SubMenuModel) menu;
            subMenu.parentMenu.getRootMenu().close(false);
        }
        MenuCallback nextListener = ((MenuPresenterBase) target).callback;
        if (nextListener != null) {
            nextListener.onMenuClosed(menu, closeAll);
        }
    }

    @Override
    public ContentInfoWrapper build() {
        // Finishes the builder filled by the setters and wraps the platform ContentInfo twice
        // before returning it.
        return new ContentInfoWrapper(new TaggedDelegate(((ContentInfo.Builder) target).build()));
    }

    @Override
    public ByteSource open() {
        AtomicInteger counter = Counters.counter;
        // Each call returns a new ArrayByteSource over the same target byte array.
        return new ArrayByteSource((byte[]) target);
    }

    /**
     * The event is ignored. Under the request's lock, this clears the result and listener, then
     * calls notifyAll so any thread waiting on that lock wakes and sees the cleared state.
     */
    @Override
    public void onComplete(CompletionEvent event) {
        PendingRequest request = (PendingRequest) target;
        synchronized (request.lock) {
            request.result = null;
            if (request.listener != null) {
                request.listener = null;
            }
            request.lock.notifyAll();
        }
    }

    /**
     * Only the first caller's context is used to build the instance; contexts passed later are
     * ignored.
     */
    public static TaggedWrapper getInstance(Context context) {
        synchronized (TaggedWrapper.class) {
            if (instance == null) {
                instance = new TaggedWrapper(context);
            }
            return instance;
        }
    }

    /**
     * Forwards the event payload to the ResultSink target. A RemoteException is logged and not
     * passed on to the caller.
     */
    @Override
    public void onResult(ResultEvent event) {
        try {
            if (false) throw new RemoteException();
            ((ResultSink) target).deliver(event.payload());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public void reportElapsedWithLabel(int groupId, long startTime, String label) {
        // The elapsed time is the current time minus startTime in milliseconds. For example, a
        // start of 1000 with a current time of 1250 records 250.
        long delta = System.currentTimeMillis() - startTime;
        ((TimingReporter) target).recordEvent(groupId, delta, null, null, label);
    }

    @Override
    public void consume(long startTime, ParsableByteArray data) {
        // Kind 17 reads the outputs of a PayloadReader. Every other kind treats target as a
        // PayloadParser and passes its channels.
        switch (kind) {
            case 17: {
                PayloadSink.consumeInto(startTime, data, ((PayloadReader) target).outputs);
            }
            break;
            default: {
                PayloadSink.consumeAll(startTime, data, (PayloadChannel[]) ((PayloadParser) target).channels);
                break;
            }
        }
    }

    @Override
    public void onSignal(int position) {
        ((SignalTarget) target).onSignal(position);
    }

    @Override
    public void onReset() {
        ((SignalTarget) target).onReset();
    }

    /**
     * Returns false for the presenter's own root menu without notifying anyone. Any other menu
     * must be a SubMenuModel with a non-null menuItem, which getClass enforces by throwing. The
     * answer then comes from the presenter's callback, or false when none is set.
     */
    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase) target;
        if (menu != presenter.menu) {
            SubMenuModel subMenu = (SubMenuModel) menu;
            subMenu.menuItem.getClass();
            MenuCallback nextListener = presenter.callback;
            if (nextListener != null) {
                return nextListener.onSubMenuOpened(menu);
            }
        }
        return false;
    }

    /**
     * The target task is failed with an EngineException instead of receiving a result.
     */
    @Override
    public void onEngineUnavailable() {
        ((FailableTask) target).setFailure(new EngineException("Cannot get Javascript Engine"));
    }

    @Override
    public void reportElapsed(int groupId, long startTime) {
        // Same elapsed-time rule as reportElapsedWithLabel, but this records a plain timing with
        // no label.
        long delta = System.currentTimeMillis() - startTime;
        ((TimingReporter) target).recordTiming(groupId, delta);
    }

    /**
     * Holds the class lock, the same one getInstance uses. Turning the option off also deletes the
     * two stored ids and their two creation-time keys; turning it on only writes the flag.
     */
    public void setPublisherOption(boolean enabled) {
        synchronized (TaggedWrapper.class) {
            PrefStore pref = (PrefStore) target;
            pref.putBoolean(enabled, "paidv2_publisher_option");
            boolean isDisabled = !enabled;
            if (isDisabled) {
                pref.remove("paidv2_creation_time");
                pref.remove("paidv2_id");
                pref.remove("vendor_scoped_gpid_v2_id");
                pref.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    @Override
    public void setUri(Uri uri) {
        // This and the next two setters change the shared builder, so they take effect only if
        // called before build.
        ContentInfoApi.applyUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.applyFlags((ContentInfo.Builder) target, flags);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.applyExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void onFailure(Throwable e) {
        // Kind 26 drops the task from the active set. Every other kind marks the holder's
        // controller finished with false, which is the counterpart of onVoidResult's true.
        switch (kind) {
            case 26:
                WindowTarget.activeTasks.remove((TrackedTask) target);
                break;
            default:
                ((ViewModelHolder) target).controller.setFinished(false);
                break;
        }
    }

    @Override
    public File getFile() {
        return (File) target;
    }

    /**
     * Moves settings focus to the left menu entry at position. The cursor goes 5 left of that
     * rectangle's x and at its y plus 83. For example, a rectangle at (40, 100) puts the cursor at
     * (35, 183). The right cursor is always hidden, and the left one shows only when
     * MainActivity.launchFlag is set.
     */
    @Override
    public void onItemSelected(int position) {
        SettingsActivity activity = (SettingsActivity) target;
        ArrayList menus = activity.menuRects;
        Log.e("CLICKED", "left, " + activity.currentMenu + " = " + position);
        boolean soundEnabled = MainActivity.soundEffectsEnabled;
        if (soundEnabled) {
            activity.selectSound.play();
        }
        activity.idleCounter = 0;
        activity.settingsMenu.highlightItem(position, false);
        activity.scene.registerTouchArea(activity.optionsMenu);
        // The menu is built before currentMenu is updated. The y lookup below runs after the
        // update, so it reads the new position.
        activity.buildMenu(position);
        activity.currentMenu = position;
        float x = ((Rectangle) menus.get(position)).getX() - 5.0f;
        float y = ((Rectangle) menus.get(activity.currentMenu)).getY() + 88.0f - 5.0f;
        activity.leftCursorSprite.setPosition(x, y);
        activity.focusArea = 1;
        boolean showCursors = MainActivity.launchFlag;
        if (showCursors) {
            activity.leftCursorSprite.setVisible(true);
            activity.rightCursorSprite.setVisible(false);
        } else {
            activity.leftCursorSprite.setVisible(false);
            activity.rightCursorSprite.setVisible(false);
        }
    }

    @Override
    public void onTimePassed(TimerHandler handler) {
        // Kinds 3, 7 and 9 clear the activity's move or key lock and unregister this timer from
        // the scene, which stops further ticks. The default case runs inertial scrolling for a
        // TouchScrollPanel after it is released.
        switch (kind) {
            case 3: {
                ApplicationActivity activity = ((ApplicationKeyEventTask) target).activity;
                activity.moveLocked = false;
                activity.scene.unregisterUpdateHandler(handler);
            }
            break;
            case 7: {
                LoadingKeyEventTask holder = (LoadingKeyEventTask) target;
                holder.activity.moveLocked = false;
                holder.activity.scene.unregisterUpdateHandler(handler);
            }
            break;
            case 9: {
                MainKeyEventTask keyTask = (MainKeyEventTask) target;
                keyTask.activity.keysLocked = false;
                keyTask.activity.mainScene.unregisterUpdateHandler(handler);
            }
            break;
            default: {
                TouchScrollPanel panel = (TouchScrollPanel) target;
                if (panel.released) {
                    // Speed decays by one twentieth on each tick, for example 100, then 95, then
                    // 90.25, until its magnitude drops below 4.
                    panel.scrollSpeed = panel.scrollSpeed - (panel.scrollSpeed / 20.0);
                    int menu = MainActivity.menuState;
                    // Menu states 100, 103 and 104 scroll horizontally. States 101 and 102 scroll
                    // vertically and recolour the scrollbar. Any other state decays the speed
                    // without moving the panel.
                    if (menu == 100 || menu == 103 || menu == 104) {
                        panel.scrollBy((float) panel.scrollSpeed, 0.0f);
                    } else if (menu == 101 || menu == 102) {
                        panel.scrollBy(0.0f, (float) panel.scrollSpeed);
                        panel.scrollbar.setColor(0.3412f, 0.3412f, 0.3412f);
                    }
                    if (Math.abs(panel.scrollSpeed) < 4.0) {
                        panel.scrollSpeed = 0.0;
                        panel.scrolling = false;
                        panel.released = false;
                        int menu2 = MainActivity.menuState;
                        if (menu2 == 100 || menu2 == 103 || menu2 == 104) {
                            panel.scrolling = false;
                            panel.released = false;
                            // snap the content to the 270-wide slot that covers x = 107
                            for (int i = 0; i < panel.items.size(); i++) {
                                int start = i * 270;
                                float offset = start;
                                if (panel.content.getX() + offset < 107.0f) {
                                    int end = (i + 1) * 270;
                                    if (panel.content.getX() + end > 107.0f) {
                                        // For the slot i whose span covers x = 107, distance is |x
                                        // - 107| - i*270. For example, x = -200 gives slot 1 and
                                        // distance 37, so the content snaps to -163. With x =
                                        // -300, distance is 137, so it snaps to the next slot at
                                        // -433. When x is at least 107, no slot matches and no
                                        // snap happens.
                                        float distance = Math.abs(panel.content.getX() - 107.0f) - offset;
                                        if (distance <= 135.0f && distance >= 0.0f) {
                                            Entity content = panel.content;
                                            content.registerEntityModifier(new SnapModifier(panel, content.getX(), -start + 107, 0));
                                            return;
                                        }
                                        if (distance > 135.0f && distance <= 270.0f || distance >= -14.0f && distance < 0.0f) {
                                            Entity content = panel.content;
                                            content.registerEntityModifier(new SnapModifier(panel, content.getX(), -end + 107, 1));
                                        }
                                        // Only the first covering slot is considered, even when
                                        // distance fits neither range and no snap is registered.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onValueReceived(Object value) {
        StatusHolder model = (StatusHolder) target;
        ValueEvent event = (ValueEvent) value;
        ErrorState error = event.error;
        // Status becomes 1 when the event has no error or its error is resolved; otherwise status
        // is left as it was.
        if (error == null || error.isResolved()) {
            model.status = 1;
        }
    }

    @Override
    public void onVoidResult(Object value) {
        // Kind 26 removes the task from the active set. Every other kind marks the holder's
        // controller finished with true.
        switch (kind) {
            case 26: {
                Void result = (Void) value;
                TrackedTask task = (TrackedTask) target;
                WindowTarget.activeTasks.remove(task);
            }
            break;
            default: {
                Void result = (Void) value;
                ((ViewModelHolder) target).controller.setFinished(true);
            }
            break;
        }
    }
}
