/*
 * Each firing only forwards to the activity's updateIdleLock; the period and repetition come from
 * the TimerHandler it is registered with.
 */
package unnamed;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * The settings screen's one-second tick: controller icon and idle lock.
 */
public final class UpdateTimerCallback implements ITimerCallback {
    public final SettingsActivity activity;

    public UpdateTimerCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimePassed(TimerHandler timerHandler) {
        this.activity.updateIdleLock();
    }
}
