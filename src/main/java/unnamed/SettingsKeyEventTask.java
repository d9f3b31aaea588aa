/*
 * Carries one settings-screen key to SettingsActivity and applies it when run. run first restarts
 * the activity's idle count. Volume presses then adjust the music stream and redraw the in-app
 * bar, arrow presses go through move, and the select and back keys hand off to onControllerA and
 * onControllerB. move works on whichever cursor is visible, stepping currentMenu or
 * selectedOption, and falls back to shake at an edge. All shared state (moveLocked, shakeRunning,
 * the indices and the sprites) lives on the activity, and a release of any non-volume key changes
 * nothing beyond the idle count.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;

/**
 * Performs one key for the settings screen; kind 0 is a press, kind 1 a release. The arrows move
 * the visible cursor (left column: categories, right column: options) and shake it at an edge, A
 * and B act as the OK and Back pills, and the volume keys show the volume bar, hidden 2 s after
 * release.
 */
public final class SettingsKeyEventTask implements Runnable {
    public final SettingsActivity activity;
    public final int keyCode;
    /**
     * Any nonzero value takes the release path in run, not only 1.
     */
    public final int kind;

    public SettingsKeyEventTask(SettingsActivity activity, int keyCode, int kind) {
        this.activity = activity;
        this.keyCode = keyCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every event, press or release and of any key, sets the counter back to zero.
        activity.idleCounter = 0;
        boolean volumeKey = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP;
        if (kind != 0) {
            if (volumeKey) {
                // Nothing cancels an earlier post, so each volume release schedules its own run of
                // the task.
                new Handler(Looper.getMainLooper()).postDelayed(new SettingsDialogTask(activity, 0), 2000);
            }
        } else if (volumeKey) {
            if (MainActivity.soundEffectsEnabled) {
                activity.selectSound.play();
            }
            activity.popupBackground.setVisible(true);
            activity.volumePopupSprite.setVisible(true);
            activity.adjustBarSprite.setVisible(true);
            AudioManager audioManager = activity.audioManager;
            // Flags 0 leaves out FLAG_SHOW_UI, so the call does not ask for the system volume
            // panel.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
            // Read after the adjustment so the bar shows the new level, e.g. volume 5 of a maximum
            // 15 gives a width of 272 * 5 / 15 = 90.
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // 272 px is the full bar; multiplying first keeps partial levels.
            activity.adjustBarSprite.setWidth(272 * volume / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            // The colour is set on every press, so the popup turns grey on reaching zero and white
            // again at any level above it.
            if (volume == 0) {
                activity.volumePopupSprite.setColor(0.5f, 0.5f, 0.5f);
            } else {
                activity.volumePopupSprite.setColor(1f, 1f, 1f);
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // One step per 0.2 s while an arrow is held: moveLocked blocks the repeats until the
            // kind 13 timer clears it.
            if (!activity.moveLocked) {
                activity.moveLocked = true;
                move(keyCode);
                // The timer is registered only on the press that takes the lock; a press while
                // locked neither moves nor adds another timer.
                activity.scene.registerUpdateHandler(new TimerHandler(0.2f, true, new Dispatcher(this, 13)));
            }
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.onControllerA();
        } else if (keyCode == KeyEvent.KEYCODE_BUTTON_B || keyCode == KeyEvent.KEYCODE_BACK) {
            activity.onControllerB();
        }
    }

    /**
     * Vertical keys step the visible cursor within its list's bounds; horizontal keys never step,
     * since the bounds test requires a vertical key. With neither cursor visible no branch runs,
     * though run has already set moveLocked.
     */
    private void move(int keyCode) {
        boolean vertical = keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
        // Up, left and right all give -1, but left and right never use it.
        int step = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : -1;
        if (activity.leftCursorSprite.isVisible()) {
            int next = activity.currentMenu + step;
            if (vertical && next >= 0 && next < activity.menuRects.size()) {
                playSelect();
                // buildMenu is called before currentMenu changes, so during that call the field
                // still holds the previous index.
                activity.buildMenu(next);
                activity.currentMenu = next;
                Rectangle row = activity.menuRects.get(next);
                // E.g. a row at (100, 200) puts the cursor at (95, 283).
                activity.leftCursorSprite.setPosition(row.getX() - 5, row.getY() + 88 - 5);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // In the category column, right works like A, and left or a step past either end
                // shakes the cursor.
                activity.onControllerA();
            } else {
                shake(activity.leftCursorSprite, keyCode);
            }
        } else if (activity.rightCursorSprite.isVisible()) {
            int next = activity.selectedOption + step;
            if (vertical && next >= 0 && next < activity.optionRects.size()) {
                playSelect();
                activity.selectedOption = next;
                Rectangle row = activity.optionRects.get(next);
                // E.g. an option row at (100, 200) puts the cursor at (505, 283).
                activity.rightCursorSprite.setPosition(row.getX() + 410 - 5, row.getY() + 88 - 5);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // In the option column, left works like B, and right or a step past either end
                // shakes the cursor.
                activity.onControllerB();
            } else {
                shake(activity.rightCursorSprite, keyCode);
            }
        }
    }

    private void playSelect() {
        if (MainActivity.soundEffectsEnabled) {
            activity.selectSound.play();
        }
    }

    private void shake(Sprite cursor, int keyCode) {
        // The end sound plays only while no shake is running, but shakeSprite is called either
        // way.
        if (MainActivity.soundEffectsEnabled && !activity.shakeRunning) {
            activity.endSound.play();
        }
        // Any key other than up, down and left maps to "right"; move only reaches here with arrow
        // keys.
        String direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? "up" : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? "down" : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? "left" : "right";
        activity.shakeSprite(cursor, direction, cursor.getX(), cursor.getY());
    }
}
