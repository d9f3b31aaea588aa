package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;

import ph.quaritia.nxlauncher.LoadingActivity;
import ph.quaritia.nxlauncher.MainActivity;

/**
 * One key of the user-select screen, run on the update thread. Kind 0 is a press, 1 a release.
 * There is one user, so every direction is an edge and shakes the cursor, at most once per 0.2 s
 * (moveLocked, reset by ProxyHolder type 6). A starts the target app, B and Back go home;
 * each acts once per press (actionKeyHeld, cleared on release).
 */
public final class LoadingKeyEventTask implements Runnable {
    public final LoadingActivity activity;
    public final int keyCode;
    public final int kind;

    public LoadingKeyEventTask(LoadingActivity activity, int keyCode, int kind) {
        this.activity = activity;
        this.keyCode = keyCode;
        this.kind = kind;
    }

    static boolean isVolume(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP;
    }

    // The shake direction of a D-pad key, or null for any other key
    static String direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: return "up";
            case KeyEvent.KEYCODE_DPAD_DOWN: return "down";
            case KeyEvent.KEYCODE_DPAD_LEFT: return "left";
            case KeyEvent.KEYCODE_DPAD_RIGHT: return "right";
            default: return null;
        }
    }

    /**
     * Steps the music volume and shows the popup: the bar is 272 px at full volume, the icon greys
     * at zero. Flag 0 keeps the system's own volume panel hidden.
     */
    static void showVolume(int keyCode, AudioManager audioManager, Entity background, Entity icon, RectangularShape bar) {
        background.setVisible(true);
        icon.setVisible(true);
        bar.setVisible(true);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        bar.setWidth(272 * volume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        float shade = volume == 0 ? 0.5f : 1.0f;
        icon.setColor(shade, shade, shade);
    }

    @Override
    public final void run() {
        activity.lockCounter = 0;
        if (kind != 0) {
            if (isVolume(keyCode)) {
                new Handler(Looper.getMainLooper()).postDelayed(new LoadingViewHider(activity, 0), 2000L);
            }
            activity.actionKeyHeld = Boolean.FALSE;
            return;
        }
        String direction = direction(keyCode);
        if (isVolume(keyCode)) {
            if (MainActivity.soundEffectsEnabled) { activity.selectSound.play(); }
            showVolume(keyCode, activity.audioManager, activity.notificationBackground, activity.notificationIcon, activity.notificationProgressBar);
        } else if (direction != null) {
            // The cursor is built 0.5 s after the scene.
            if (activity.moveLocked || activity.selectorSprite == null) {
                return;
            }
            activity.moveLocked = true;
            activity.scene.registerUpdateHandler(new TimerHandler(0.2f, new ProxyHolder(this, 6)));
            if (!activity.isMoving) {
                if (MainActivity.soundEffectsEnabled) { activity.endSound.play(); }
                activity.shakeSprite(activity.selectorSprite, direction, 0.2f, 0.0f);
            }
        } else if (activity.actionKeyHeld) {
            return;
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.actionKeyHeld = Boolean.TRUE;
            LoadingActivity.launchTargetApp(activity);
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_B || keyCode == KeyEvent.KEYCODE_BACK) {
            activity.actionKeyHeld = Boolean.TRUE;
            LoadingActivity.returnToMenu(activity);
        }
    }
}
