package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import org.andengine.engine.handler.timer.TimerHandler;

import ph.quaritia.nxlauncher.ApplicationActivity;
import ph.quaritia.nxlauncher.MainActivity;

/**
 * One key of the app-options screen, run on the update thread. Kind 0 is a press, 1 a release.
 * Up and down move the cursor between the two rows, at most once per 0.2 s (moveLocked, reset
 * by ProxyHolder type 3); at an edge the cursor shakes. A acts on the row under the cursor, B and
 * Back go home; each acts once per press (actionKeyHeld, cleared on release).
 */
public final class ApplicationKeyEventTask implements Runnable {
    public final ApplicationActivity activity;
    public final int keyCode;
    public final int kind;

    public ApplicationKeyEventTask(ApplicationActivity activity, int keyCode, int kind) {
        this.activity = activity;
        this.keyCode = keyCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.lockCounter = 0;
        if (kind != 0) {
            if (LoadingKeyEventTask.isVolume(keyCode)) {
                new Handler(Looper.getMainLooper()).postDelayed(new UiRefreshTask(activity, 0), 2000L);
            }
            activity.actionKeyHeld = Boolean.FALSE;
            return;
        }
        String direction = LoadingKeyEventTask.direction(keyCode);
        if (LoadingKeyEventTask.isVolume(keyCode)) {
            if (MainActivity.soundEffectsEnabled) { activity.selectSound.play(); }
            LoadingKeyEventTask.showVolume(keyCode, activity.audioManager, activity.popupBackground, activity.popupIcon, activity.volumeBarSprite);
        } else if (direction != null) {
            // The rows are built 0.5 s after the scene; until then there is no cursor.
            if (activity.moveLocked || activity.selectorSprite == null) {
                return;
            }
            activity.moveLocked = true;
            activity.scene.registerUpdateHandler(new TimerHandler(0.2f, new ProxyHolder(this, 3)));
            PickerButton target = null;
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && activity.settingsButton.collidesWith(activity.selectorSprite)) {
                target = activity.iconPickerButton;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && activity.iconPickerButton.collidesWith(activity.selectorSprite)) {
                target = activity.settingsButton;
            }
            if (target != null) {
                if (MainActivity.soundEffectsEnabled) { activity.selectSound.play(); }
                activity.selectorSprite.setPosition(target.getX() - 5.0f, target.getY() - 5.0f);
            } else if (!activity.isAnimating) {
                if (MainActivity.soundEffectsEnabled) { activity.endSound.play(); }
                activity.shakeSprite(activity.selectorSprite, direction, 0.2f, 0.0f);
            }
        } else if (activity.actionKeyHeld) {
            return;
        } else if ((keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                && activity.selectorSprite != null) {
            activity.actionKeyHeld = Boolean.TRUE;
            ApplicationActivity.handleIconTap(activity);
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_B || keyCode == KeyEvent.KEYCODE_BACK) {
            activity.actionKeyHeld = Boolean.TRUE;
            ApplicationActivity.handleBackPressed(activity);
        }
    }
}
