/*
 * Handles one key for the wallpaper screen, reading and writing the WallpaperActivity and its
 * static backgroundSprite. Volume keys show the info popup and resize its bar. Arrows pan the
 * background 3 px per call inside a 1280 by 720 view and copy its position into
 * backgroundProperties; left and right instead call the album or save handler at an edge or on a
 * television. The action buttons call the static button handlers, guarded by actionKeyHeld. Only
 * the kind 0 path clears that flag and posts the popup hide, so a press needs its release run
 * before the button actions fire again.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import org.andengine.audio.sound.exception.SoundReleasedException;

import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.WallpaperActivity;

/**
 * Performs one key's action for the wallpaper screen. Kind 0 only resets the lock counter,
 * schedules a follow-up for volume keys and clears actionKeyHeld; every other kind runs the key's
 * full action.
 */
public final class WallpaperKeyEventTask implements Runnable {

    public final int keyCode;
    public final WallpaperActivity activity;
    /**
     * 0 selects the release path; every other value, not only 1, runs a key's full action.
     */
    public final int kind;

    public WallpaperKeyEventTask(WallpaperActivity activity, int keyCode, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.keyCode = keyCode;
    }

    @Override
    public final void run() {

            switch (kind) {
                case 0:
                    // Both paths reset lockCounter, so a key's press and its release each count as
                    // activity.
                    activity.lockCounter = 0;
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        // Posted on the main looper so it runs 2000 ms after this call, whatever
                        // thread runs this task.
                        new Handler(Looper.getMainLooper()).postDelayed(new WallpaperTask(activity, 13), 2000);
                    }

                    // Clearing actionKeyHeld lets the select, start, A and back actions fire again,
                    // since they run only while it is false.
                    activity.actionKeyHeld = Boolean.FALSE;
                    break;
                default:

                    activity.lockCounter = 0;

                    // Volume Keys
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        // The click is skipped on televisions, the same rule every pan step below
                        // uses.
                        if (MainActivity.soundEffectsEnabled && !activity.isTelevision()) {
                            activity.selectSound.play();
                        }

                        // The popup is shown on every volume press and stays until the kind 13
                        // task posted by a kind 0 run hides it.
                        activity.infoBackground.setVisible(true);
                        activity.infoBanner.setVisible(true);
                        activity.infoProgressBar.setVisible(true);

                        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                            // Flags 0 leaves out FLAG_SHOW_UI, so the system volume panel is not
                            // requested.
                            activity.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                            // The bar is 272 wide at maximum volume. Multiplying before dividing
                            // keeps integer division from truncating to 0, e.g. volume 5 of 15
                            // gives 272 * 5 / 15 = 90.
                            activity.infoProgressBar.setWidth((272 * activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                            // The volume is read again here rather than reused from the width
                            // calculation.
                            if (activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                                // The banner stays grey at zero volume until a volume-up leaves it
                                // above zero and it turns white again.
                                activity.infoBanner.setColor(0.5f, 0.5f, 0.5f);
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                            // Up raises the stream one step; at the maximum the bar stays at its
                            // full 272.
                            activity.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
                            activity.infoProgressBar.setWidth((272 * activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                            if (activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                                activity.infoBanner.setColor(1, 1, 1);
                            }
                        }

                        // KEYCODE_DPAD_LEFT
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        Log.i("KEYCODE", "KEYCODE_DPAD_LEFT");
                        // If play throws because the sound was released, the exception is logged
                        // and the pan for this call is skipped, since play comes before setX.
                        try {
                            // With no background sprite, left opens the gallery only on a
                            // television; elsewhere it does nothing.
                            if (WallpaperActivity.backgroundSprite == null) {
                                if (activity.isTelevision()) {
                                    // Setting actionKeyHeld blocks the select, start, A and back
                                    // branches until a kind 0 run; this branch itself does not
                                    // test the flag, so each left press here calls the handler
                                    // again.
                                    activity.actionKeyHeld = Boolean.TRUE;
                                    WallpaperActivity.onAlbumButtonPressed(activity);
                                }
                            } else {
                                // While inputLocked is set, left with a background does nothing at
                                // all, the gallery included.
                                if (!activity.inputLocked) {
                                    // On a television, or once the sprite's left edge has reached
                                    // 0, left opens the gallery instead of panning. The bound is
                                    // checked before the 3-pixel step, so x = -1 moves to 2.
                                    if (activity.isTelevision() || WallpaperActivity.backgroundSprite.getX() >= 0) {
                                        activity.actionKeyHeld = Boolean.TRUE;
                                        WallpaperActivity.onAlbumButtonPressed(activity);

                                    } else {

                                        if (MainActivity.soundEffectsEnabled && !activity.isTelevision()) {
                                            activity.selectSound.play();
                                        }

                                        // A larger x moves the image right, showing more of its
                                        // left side, e.g. -9 becomes -6.
                                        WallpaperActivity.backgroundSprite.setX(WallpaperActivity.backgroundSprite.getX() + 3);
                                        // Index 1 holds x and index 2 holds y; both are rewritten
                                        // after every move.
                                        activity.backgroundProperties.set(1, WallpaperActivity.backgroundSprite.getX());
                                        activity.backgroundProperties.set(2, WallpaperActivity.backgroundSprite.getY());
                                    }
                                }
                            }
                        } catch (SoundReleasedException e) {
                            // Only SoundReleasedException is caught; any other exception leaves
                            // run.
                            ExceptionLogger.log(e);
                        }

                        // KEYCODE_DPAD_RIGHT
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        Log.i("KEYCODE", "KEYCODE_DPAD_RIGHT ");
                        try {
                            // As with left, a missing background makes right act only on a
                            // television, where it calls the save handler.
                            if (WallpaperActivity.backgroundSprite == null) {
                                Log.i("KEYCODE1", "KEYCODE_DPAD_RIGHT ");
                                if (activity.isTelevision()) {
                                    Log.i("KEYCODE2", "KEYCODE_DPAD_RIGHT ");
                                    activity.actionKeyHeld = Boolean.TRUE;
                                    WallpaperActivity.onSaveButtonPressed(activity);
                                }
                            } else {
                                Log.i("KEYCODE3", "KEYCODE_DPAD_RIGHT ");
                                // inputLocked blocks both the pan and the save fallback.
                                if (!activity.inputLocked) {
                                    // x <= 1280 - width means the right edge is at or inside x =
                                    // 1280, e.g. width 1600 stops panning at x = -320. The step
                                    // can overshoot by up to 2 pixels.
                                    if (activity.isTelevision() || WallpaperActivity.backgroundSprite.getX() <= -WallpaperActivity.backgroundSprite.getWidth() + 1280) {
                                        Log.i("KEYCODE4", "KEYCODE_DPAD_RIGHT ");
                                        // The same flag rule as at the left edge applies: it holds
                                        // off the button branches, but this branch does not check
                                        // it.
                                        activity.actionKeyHeld = Boolean.TRUE;
                                        WallpaperActivity.onSaveButtonPressed(activity);
                                    } else {
                                        Log.i("KEYCODE5", "KEYCODE_DPAD_RIGHT ");
                                        if (MainActivity.soundEffectsEnabled && !activity.isTelevision()) {
                                            activity.selectSound.play();
                                        }
                                        // E.g. with width 1600, x = -317 steps to -320, and the
                                        // next right press meets the bound and saves instead.
                                        WallpaperActivity.backgroundSprite.setX(WallpaperActivity.backgroundSprite.getX() - 3);
                                        // backgroundProperties receives both coordinates after
                                        // every pan, even though only one changed.
                                        activity.backgroundProperties.set(1, WallpaperActivity.backgroundSprite.getX());
                                        activity.backgroundProperties.set(2, WallpaperActivity.backgroundSprite.getY());
                                    }
                                }
                            }
                        } catch (SoundReleasedException e) {
                            ExceptionLogger.log(e);
                        }

                        // KEYCODE_DPAD_DOWN
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        Log.e("SELECTOR", "DOWN ");
                        try {
                            // Vertical keys have no gallery or save fallback: with no background,
                            // while locked or at the edge they do nothing.
                            if (WallpaperActivity.backgroundSprite != null && !activity.inputLocked) {
                                // Moves up only while y > 720 - height. As with x, the check comes
                                // before the 3-pixel step, so y can pass the bound by up to 2.
                                if (WallpaperActivity.backgroundSprite.getY() > -WallpaperActivity.backgroundSprite.getHeight() + 720) {
                                    if (MainActivity.soundEffectsEnabled && !activity.isTelevision()) {
                                        activity.selectSound.play();
                                    }
                                    // E.g. height 800 gives a bound of -80, so y = -78 passes the
                                    // check and moves to -81.
                                    WallpaperActivity.backgroundSprite.setY(WallpaperActivity.backgroundSprite.getY() - 3);
                                    activity.backgroundProperties.set(1, WallpaperActivity.backgroundSprite.getX());
                                    activity.backgroundProperties.set(2, WallpaperActivity.backgroundSprite.getY());
                                }
                            }
                        } catch (SoundReleasedException e) {
                            ExceptionLogger.log(e);
                        }

                        // KEYCODE_DPAD_UP
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        Log.e("SELECTOR", "UP ");
                        try {
                            if (WallpaperActivity.backgroundSprite != null && !activity.inputLocked) {
                                // The image moves down while y is below 0; y = -2 passes and lands
                                // on 1.
                                if (WallpaperActivity.backgroundSprite.getY() < 0) {
                                    if (MainActivity.soundEffectsEnabled && !activity.isTelevision()) {
                                        activity.selectSound.play();
                                    }
                                    WallpaperActivity.backgroundSprite.setY(WallpaperActivity.backgroundSprite.getY() + 3);
                                    activity.backgroundProperties.set(1, WallpaperActivity.backgroundSprite.getX());
                                    activity.backgroundProperties.set(2, WallpaperActivity.backgroundSprite.getY());
                                }
                            }
                        } catch (SoundReleasedException e) {
                            ExceptionLogger.log(e);
                        }

                        // KEYCODE_BUTTON_SELECT
                    } else if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
                        // actionKeyHeld blocks repeats of these actions until a kind 0 task clears
                        // it.
                        if (!activity.actionKeyHeld) {
                            Log.i("KEYCODE", "KEYCODE_BUTTON_SELECT");
                            activity.actionKeyHeld = Boolean.TRUE;
                            WallpaperActivity.onAlbumButtonPressed(activity);
                        }

                        // KEYCODE_BUTTON_START
                    } else if (keyCode == KeyEvent.KEYCODE_BUTTON_START) {
                        if (!activity.actionKeyHeld) {
                            Log.i("KEYCODE", "KEYCODE_BUTTON_START");
                            activity.actionKeyHeld = Boolean.TRUE;
                            WallpaperActivity.onSaveButtonPressed(activity);
                        }

                        // KEYCODE_BUTTON_A
                    } else if (keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        // A, the d-pad centre and Enter all trigger blur, guarded by the same
                        // flag.
                        if (!activity.actionKeyHeld) {
                            Log.i("KEYCODE", "KEYCODE_BUTTON_A");
                            activity.actionKeyHeld = Boolean.TRUE;
                            WallpaperActivity.onBlurButtonPressed(activity);

                        }

                        // KEYCODE_BUTTON_B - KEYCODE_BACK
                    } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
                        // Back and B share one handler; a press is ignored while actionKeyHeld is
                        // still set.
                        if (!activity.actionKeyHeld) {
                            Log.i("KEYCODE", "KEYCODE_BACK and B");
                            activity.actionKeyHeld = Boolean.TRUE;
                            WallpaperActivity.onBackButtonPressed(activity);
                        }
                    }
                    // Key codes that no branch matches only reset lockCounter.
                    break;
            }
        }

    }
