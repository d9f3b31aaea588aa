/*
 * An AndEngine timer callback that forwards each firing to the activity's onLockTimerTick and
 * holds no state of its own.
 */
package unnamed;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import ph.quaritia.nxlauncher.WallpaperActivity;

/**
 * The wallpaper screen's repeating one-second timer: each tick runs onLockTimerTick.
 */
public final class LockTimerTask implements ITimerCallback {
    public final WallpaperActivity activity;

    public LockTimerTask(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimePassed(TimerHandler timerHandler) {
        // The TimerHandler argument is not used.
        this.activity.onLockTimerTick();
    }
}
