/*
 * Runs a full-screen settings screen as an AndEngine scene with two columns. The left column holds
 * six categories; the right column holds options and is rebuilt for each category. Touch, keys and
 * on-screen OK and Back pills drive it. onCreate reads stored preferences and system services,
 * onCreateResources loads textures, fonts and sounds, and onCreateScene loads the saved theme
 * colors, builds both columns and starts a one-second timer. A selection goes through
 * onMenuItemSelected, which changes fields and preferences, recolors the scene through
 * applyThemeColors, or starts another activity whose result onActivityResult applies. Theme colors
 * are stored as serialized lists in private files, the avatar and wallpaper as images in a private
 * images directory, and other choices in the USERDATA preferences, next to static flags on
 * MainActivity.
 */
package ph.quaritia.nxlauncher;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

import unnamed.AdsInitializer;
import unnamed.BillingHelper;
import unnamed.BillingSetupTask;
import unnamed.ControllerBPanel;
import unnamed.CrashReportHandler;
import unnamed.SettingsKeyEventTask;
import unnamed.ListMenuView;
import unnamed.PendingPurchasesConfig;
import unnamed.PurchaseInfo;
import unnamed.PurchaseLaunchTask;
import unnamed.SettingsDialogTask;
import unnamed.SettingsShakeModifier;
import unnamed.TaggedDelegate;
import unnamed.TaggedWrapper;
import unnamed.ControllerAPanel;
import unnamed.UpdateTimerCallback;
import unnamed.WallpaperTask;

public class SettingsActivity extends LayoutGameActivity {
    /**
     * 28-px font loaded in onCreateResources and used for the OK and Back labels. The field is
     * static, so every instance writes the same field and the most recent load is the one in use.
     */
    public static Font smallFont;
    public Boolean purchaseFlag = Boolean.FALSE;
    /**
     * Each theme list has the same layout: index 0 is a flag (1 means the custom color is in use),
     * indexes 1 to 3 are red, green and blue, and index 4 is alpha, all from 0 to 1. onCreateScene
     * replaces these initial values with the saved ones, and applyThemeColors writes them back to
     * disk.
     */
    public final ArrayList<Float> fontColors = new ArrayList<>(Arrays.asList(1f, 1f, 1f, 1f, 1f));
    public final ArrayList<Float> lineColors = new ArrayList<>(Arrays.asList(1f, 1f, 1f, 1f, 1f));
    /**
     * Starts with flag 0, the Default selector: the cursors pulse instead of taking a fixed color.
     * The RGB entries only take effect once the flag turns to 1.
     */
    public final ArrayList<Float> selectorColors = new ArrayList<>(Arrays.asList(0f, 1f, 1f, 1f, 1f));
    /**
     * Four entries, not five. onCreate refills the list from the BackgroundIconColorArray file
     * only when app_background is set.
     */
    public final ArrayList<Float> backgroundIconColors = new ArrayList<>(Arrays.asList(1f, 1f, 1f, 1f));
    /**
     * Default title color. onMenuItemSelected and buildMenu both test for exactly 0.102, 0.741, 1
     * as the Default step, so these literals must change together in all three places.
     */
    public final ArrayList<Float> applicationTitleColors = new ArrayList<>(Arrays.asList(1f, 0.102f, 0.741f, 1f, 1f));
    /**
     * Starts as fully transparent black with the flag on. The cycle in onMenuItemSelected treats
     * this as its Transparent step, so the first press turns it White.
     */
    public final ArrayList<Float> applicationBackgroundColors = new ArrayList<>(Arrays.asList(1f, 0f, 0f, 0f, 0f));
    /**
     * Wallpaper settings. Index 0 set to 1 turns the picture on, indexes 1 and 2 are the sprite's
     * x and y, and index 3 picks the sharp image when 0 and the blurred one otherwise.
     * applyBackground reloads this list from disk on every call; the later indexes are not read in
     * this class.
     */
    public ArrayList<Float> backgroundProperties = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f));
    /**
     * Index of the category whose options are shown, 0 to 5. It matches the position in menuRects
     * and the branches of buildMenu and onMenuItemSelected.
     */
    public int currentMenu = 0;
    /**
     * Row of the options column that the right cursor points at. onControllerA resets it to 0
     * whenever focus moves from the category column to the options.
     */
    public int selectedOption = 0;
    /**
     * Which column gets the cursor when onControllerA finds both cursors hidden: 1 for the
     * category column, 2 for the options column.
     */
    public int focusArea = 1;
    public boolean moveLocked = false;
    public int screenHeight;
    public int screenWidth;
    public Font largeFont;
    /**
     * Cached device-admin state. It is refreshed from the DevicePolicyManager whenever the Phone
     * Settings menu is built or used, because the grant can change outside this screen.
     */
    public boolean adminActive;
    public DevicePolicyManager devicePolicyManager;
    public ComponentName adminComponent;
    public Boolean appBackgroundEnabled = false;
    public TextureManager textureManager;
    public BuildableBitmapTextureAtlas backgroundAtlas;
    public BuildableBitmapTextureAtlas avatarAtlas;
    public BuildableBitmapTextureAtlas uiAtlas;
    public TiledTextureRegion controllerStatusRegion;
    public TextureRegion iconRegion;
    public TextureRegion controllerARegion;
    public TextureRegion controllerBRegion;
    public TextureRegion sideLeftRegion;
    public TextureRegion sideRightRegion;
    public TextureRegion leftCursorRegion;
    public TextureRegion rightCursorRegion;
    public TextureRegion volumeIconRegion;
    public TextureRegion adjustBarRegion;
    public TextureRegion settingsIconRegion;
    public Sound selectSound;
    public Sound endSound;
    public Sound backSound;
    public VertexBufferObjectManager vertexBufferManager;
    /**
     * Left column with the six categories, built once in onCreateScene.
     */
    public ListMenuView settingsMenu;
    /**
     * Right column. buildMenu empties and refills it for each category.
     */
    public ListMenuView optionsMenu;
    public PurchaseInfo purchaseInfo;
    public BillingHelper billingHelper;
    public String username;
    /**
     * restartActivity sets this and stores it so the next instance reopens the Display menu.
     * onCreateScene clears it in memory and in preferences after using it.
     */
    public Boolean reload = Boolean.FALSE;
    public Scene scene;
    public Camera camera;
    public HUD hud;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public TiledSprite controllerStatusSprite;
    public Sprite backgroundSprite;
    public Sprite avatarSprite;
    public Sprite leftCursorSprite;
    public Sprite rightCursorSprite;
    public Sprite volumePopupSprite;
    public Sprite adjustBarSprite;
    public Sprite controllerALeftSide;
    public Sprite controllerARightSide;
    public Sprite controllerAIcon;
    public Sprite controllerBLeftSide;
    public Sprite controllerBRightSide;
    public Sprite controllerBIcon;
    public Sprite settingsIconSprite;
    public Sprite aboutIconSprite;
    public Line bottomLine;
    public Line topLine;
    public Line dividerLine;
    public Rectangle popupBackground;
    public Rectangle indicatorRect;
    public Rectangle avatarPanel;
    public Rectangle aboutPanel;
    public Text controllerALabel;
    public Text controllerBLabel;
    public Text systemSettingsText;
    public Text versionText;
    public ControllerBPanel controllerBPanel;
    public ControllerAPanel controllerAPanel;
    /**
     * Category rows in left-column order. Each row's tag equals its index.
     */
    public final ArrayList<Rectangle> menuRects = new ArrayList<>();
    /**
     * Rows of the current category, cleared and refilled by buildMenu. Its size bounds every
     * optionIndex used to place the right cursor.
     */
    public final ArrayList<Rectangle> optionRects = new ArrayList<>();
    /**
     * Guard for shakeSprite: while true, new shakes are ignored. This class only ever sets it to
     * true.
     */
    public boolean shakeRunning;
    /**
     * Either select or none, stored under open_mode. onCreate defaults it to select.
     */
    public String openMode;
    /**
     * Counts updateIdleLock calls since the last lock.
     */
    public int idleCounter = 0;
    /**
     * Idle limit compared with idleCounter. The Auto-Sleep row cycles it through 60, 180, 300,
     * 600, 1800 and 86400, and shows the last value as Never.
     */
    public int lockTimeSeconds = 60;
    public Vibrator vibrator;
    /**
     * Set while a dialog or another activity is pending, so repeated presses do not start a second
     * one. onActivityResult clears it for every result.
     */
    public boolean busy = false;
    public Bitmap avatarBitmap;
    public String newsUrl;
    public String newsName;
    public String storeId;
    public String storeName;
    public String albumId;
    public String albumName;
    public AudioManager audioManager;
    /**
     * Whether the wallpaper is drawn behind this settings screen, stored under settings_wallpaper.
     * applyBackground also needs MainActivity.backgroundEnabled before it draws anything.
     */
    public boolean settingsWallpaperEnabled = false;
    /**
     * Chooses the label and the action of the About menu's second row.
     */
    public boolean premiumUnlocked = false;

    public SettingsActivity() {
        new Handler();
    }

    /**
     * Stores the flag. Only while the About panel is up, which means category 5 is shown, it also
     * relabels that panel's second row at once. Otherwise buildMenu picks the right label the next
     * time category 5 is built.
     */
    public static void updatePremiumItem(SettingsActivity activity, boolean z) {
        if (z) {
            activity.premiumUnlocked = true;
        } else {
            activity.premiumUnlocked = false;
        }
        if (activity.aboutPanel.isVisible()) {
            if (activity.premiumUnlocked) {
                activity.optionsMenu.setItemLabel(1, "Acme Studio's Play Store");
            } else {
                activity.optionsMenu.setItemLabel(1, "Remove Advertisement");
            }
        }
    }

    /**
     * Logs at error level under the SETTINGS tag. Billing and purchase steps in this class report
     * through it.
     */
    public static void logSettings(String message) {
        Log.e("SETTINGS", message);
    }

    /**
     * Returns a new square bitmap holding the largest centered circle of src. The oval is drawn
     * first as a mask, then SRC_IN keeps the image only where the mask is opaque. The square's
     * side is the shorter edge, so the longer edge is centered with a negative offset: for a
     * 400x300 image, size is 300 and the image is drawn at x (300 - 400) / 2 = -50, y 0.
     */
    public static Bitmap cropCircle(Bitmap src) {
        int size = Integer.min(src.getWidth(), src.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, size, size);

        canvas.drawOval(new RectF(rect), paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, (size - src.getWidth()) / 2, (size - src.getHeight()) / 2, paint);

        // Recycling frees the source pixels, so callers must not use src afterwards.
        // onActivityResult saves the uncropped image before calling this for that reason.
        src.recycle();
        return output;
    }

    /**
     * Shows tile 1 of the status sprite while MainActivity.launchFlag is set and tile 0 otherwise,
     * then counts the call. When device admin is active and the count passes lockTimeSeconds, the
     * screen is locked and the count restarts. With the default of 60, the lock comes on the 61st
     * call. onCreateScene calls this once just before it starts its one-second timer.
     */
    public final void updateIdleLock() {
        if (MainActivity.launchFlag) {
            this.controllerStatusSprite.setCurrentTileIndex(1);
        } else if (!MainActivity.launchFlag) {
            this.controllerStatusSprite.setCurrentTileIndex(0);
        }
        // The count keeps growing while admin is inactive. If the count is already past the limit
        // when Sleep Mode is turned on, the next call locks at once.
        this.idleCounter++;
        if (devicePolicyManager.isAdminActive(adminComponent) && idleCounter > lockTimeSeconds) {
            idleCounter = 0;
            devicePolicyManager.lockNow();
        }
    }

    /**
     * Handles the OK action. When MainActivity.launchFlag is set, the right cursor counts as
     * active whenever the left is hidden. Otherwise both cursors can start hidden: the first press
     * only reveals the cursor for focusArea, and later presses move from the category column to
     * the first option, then activate the selected option.
     */
    public final void onControllerA() {
        if (MainActivity.soundEffectsEnabled) {
            selectSound.play();
        }
        Log.e("ControllerA=1", "" + currentMenu);
        if (MainActivity.launchFlag) {
            Log.e("ControllerA=3", "" + currentMenu);
            if (leftCursorSprite.isVisible()) {
                Log.e("ControllerA", "" + currentMenu);
                // 410 is the x at which optionsMenu is placed, and the same +88 - 5 vertical
                // offset places every cursor in this class.
                rightCursorSprite.setPosition(optionRects.get(0).getX() + 410 - 5, optionRects.get(0).getY() + 88 - 5);
                leftCursorSprite.setVisible(false);
                rightCursorSprite.setVisible(true);
                selectedOption = 0;
            } else if (rightCursorSprite.isVisible()) {
                Log.e("ControllerA=4", "" + currentMenu);
                onMenuItemSelected(selectedOption);
            }
        } else if (!leftCursorSprite.isVisible() && !rightCursorSprite.isVisible()) {
            // No cursor is shown yet, so this press only makes one visible and triggers nothing
            // else.
            if (focusArea == 1) {
                leftCursorSprite.setVisible(true);
            } else if (focusArea == 2) {
                rightCursorSprite.setVisible(true);
            }
        } else if (leftCursorSprite.isVisible() && !rightCursorSprite.isVisible()) {
            Log.e("ControllerA", "" + currentMenu);
            rightCursorSprite.setPosition(optionRects.get(0).getX() + 410 - 5, optionRects.get(0).getY() + 88 - 5);
            leftCursorSprite.setVisible(false);
            rightCursorSprite.setVisible(true);
            selectedOption = 0;
        } else if (!leftCursorSprite.isVisible() && rightCursorSprite.isVisible()) {
            Log.e("ControllerA=4", "" + currentMenu);
            onMenuItemSelected(selectedOption);
        }
    }

    /**
     * Handles Back. From the category column it closes the screen with no transition; from the
     * options column it returns the cursor to the current category. When MainActivity.launchFlag
     * is clear and neither cursor is shown, it also closes the screen. If both cursors are shown,
     * only the sound plays.
     */
    public final void onControllerB() {
        if (MainActivity.soundEffectsEnabled) {
            backSound.play();
        }
        if (MainActivity.launchFlag) {
            if (leftCursorSprite.isVisible()) {
                Log.e("ControllerB", "1");
                finish();
                overridePendingTransition(0, 0);
            } else if (rightCursorSprite.isVisible()) {
                Log.e("ControllerB", "" + currentMenu);
                // currentMenu picks the category row, so the cursor goes back to the category
                // whose options were open.
                leftCursorSprite.setPosition(menuRects.get(currentMenu).getX() - 5, menuRects.get(currentMenu).getY() + 88 - 5);
                leftCursorSprite.setVisible(true);
                rightCursorSprite.setVisible(false);
            }
        } else if (leftCursorSprite.isVisible() || rightCursorSprite.isVisible()) {
            if (leftCursorSprite.isVisible() && !rightCursorSprite.isVisible()) {
                Log.e("ControllerB", "2");
                finish();
                overridePendingTransition(0, 0);
            } else if (!leftCursorSprite.isVisible() && rightCursorSprite.isVisible()) {
                Log.e("ControllerB", "" + currentMenu);
                leftCursorSprite.setPosition(menuRects.get(currentMenu).getX() - 5, menuRects.get(currentMenu).getY() + 88 - 5);
                leftCursorSprite.setVisible(true);
                rightCursorSprite.setVisible(false);
            }
        } else {
            Log.e("ControllerB", "2");
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Plays a short bump on the sprite: four 0.05-second moves (out 10 px, back, out 5 px, back),
     * 0.2 seconds in all. They go to SettingsShakeModifier with a direction code: 0 left, 1 right,
     * 2 up, 3 down. The moves start from the sprite's position at call time, and initialX and
     * initialY are passed through unchanged. Once shakeRunning is true, calls return without
     * registering anything.
     */
    public final void shakeSprite(final Sprite sprite, String direction, float initialX, float initialY) {
        if (!shakeRunning) {
            shakeRunning = true;
            if (direction.equals("left")) {
                MoveXModifier firstOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() - 10f);
                MoveXModifier firstBack = new MoveXModifier(0.05f, sprite.getX() - 10f, sprite.getX());
                MoveXModifier secondOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() - 5f);
                MoveXModifier secondBack = new MoveXModifier(0.05f, sprite.getX() - 5f, sprite.getX());
                IEntityModifier[] modifiers = new IEntityModifier[]{firstOut, firstBack, secondOut, secondBack};
                sprite.registerEntityModifier(new SettingsShakeModifier(this, modifiers, sprite, initialX, initialY, 0));
            } else if (direction.equals("right")) {
                MoveXModifier firstOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() + 10f);
                MoveXModifier firstBack = new MoveXModifier(0.05f, sprite.getX() + 10f, sprite.getX());
                MoveXModifier secondOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() + 5f);
                MoveXModifier secondBack = new MoveXModifier(0.05f, sprite.getX() + 5f, sprite.getX());
                IEntityModifier[] modifiers = new IEntityModifier[]{firstOut, firstBack, secondOut, secondBack};
                sprite.registerEntityModifier(new SettingsShakeModifier(this, modifiers, sprite, initialX, initialY, 1));
            } else if (direction.equals("up")) {
                MoveYModifier firstOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() - 10f);
                MoveYModifier firstBack = new MoveYModifier(0.05f, sprite.getY() - 10f, sprite.getY());
                MoveYModifier secondOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() - 5f);
                MoveYModifier secondBack = new MoveYModifier(0.05f, sprite.getY() - 5f, sprite.getY());
                IEntityModifier[] modifiers = new IEntityModifier[]{firstOut, firstBack, secondOut, secondBack};
                sprite.registerEntityModifier(new SettingsShakeModifier(this, modifiers, sprite, initialX, initialY, 2));
            } else if (direction.equals("down")) {
                MoveYModifier firstOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() + 10f);
                MoveYModifier firstBack = new MoveYModifier(0.05f, sprite.getY() + 10f, sprite.getY());
                MoveYModifier secondOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() + 5f);
                MoveYModifier secondBack = new MoveYModifier(0.05f, sprite.getY() + 5f, sprite.getY());
                IEntityModifier[] modifiers = new IEntityModifier[]{firstOut, firstBack, secondOut, secondBack};
                sprite.registerEntityModifier(new SettingsShakeModifier(this, modifiers, sprite, initialX, initialY, 3));
            }
        }
    }

    /**
     * Posts the prompt task with code 1 to the UI thread. onMenuItemSelected sets busy before
     * calling this, and runOnUiThread runs the task there whichever thread calls it.
     */
    public final void showUsernamePrompt() {
        runOnUiThread(new SettingsDialogTask(this, 1));
    }

    /**
     * Logs the purchase info, then posts PurchaseLaunchTask to the UI thread with both this
     * activity and the one passed in.
     */
    public final void launchPurchaseFlow(SettingsActivity activity, PurchaseInfo purchaseInfo) {
        logSettings("LaunchPurchaseFlow = " + purchaseInfo);
        runOnUiThread(new PurchaseLaunchTask(this, purchaseInfo, activity, 1));
    }

    /**
     * Active uses a translucent teal. Inactive sets alpha to 0, which hides the panel and its caps
     * while leaving the label and icon drawn.
     */
    public final void setControllerAHighlight(boolean active) {
        // Both states give the panel and its two caps the same color, so the pill reads as one
        // shape.
        if (active) {
            controllerAPanel.setColor(0.1490f, 0.2627f, 0.2784f, 0.8f);
            controllerALeftSide.setColor(0.1490f, 0.2627f, 0.2784f, 0.8f);
            controllerARightSide.setColor(0.1490f, 0.2627f, 0.2784f, 0.8f);
        } else if (!active) {
            controllerAPanel.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
            controllerALeftSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
            controllerARightSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
        }
    }

    /**
     * Same colors and rules as setControllerAHighlight, applied to the Back pill and its caps.
     */
    public final void setControllerBHighlight(boolean active) {
        if (active) {
            controllerBPanel.setColor(0.1490f, 0.2627f, 0.2784f, 0.8f);
            controllerBLeftSide.setColor(0.1490f, 0.2627f, 0.2784f, 0.8f);
            controllerBRightSide.setColor(0.1490f, 0.2627f, 0.2784f, 0.8f);
        } else if (!active) {
            controllerBPanel.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
            controllerBLeftSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
            controllerBRightSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
        }
    }

    /**
     * Rebuilds the avatar texture and sprite. It uses the saved image named avatar in the private
     * images directory, or the bundled gfx/avatar.png when that file is absent. The previous atlas
     * is unloaded first so each change does not keep another 2048x2048 texture loaded.
     * textureManager, vertexBufferManager and avatarPanel must be set before this runs, and any
     * exception is only printed.
     */
    public final void loadAvatar() {
        // The base path matters only for the bundled fallback asset.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        try {
            if (avatarAtlas != null) {
                avatarAtlas.unload();
            }
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("images", Context.MODE_PRIVATE);
            // Reads the uncropped file. The circle-cropped avatarround file written next to it is
            // not read here.
            File avatar = new File(directory, "avatar");
            avatarAtlas = new BuildableBitmapTextureAtlas(textureManager, 2048, 2048, TextureOptions.BILINEAR);
            TextureRegion avatarRegion;
            if (avatar.exists()) {
                FileBitmapTextureAtlasSource avatarSource = FileBitmapTextureAtlasSource.create(avatar);
                avatarRegion = TextureRegionFactory.createFromSource(avatarAtlas, avatarSource, 0, 0, false);
            } else {
                avatarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(avatarAtlas, this, "avatar.png");
            }
            try {
                // One pixel each of border spacing, source spacing and source padding, for the
                // single image in this atlas.
                avatarAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
                avatarAtlas.load();
            } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                Debug.e(e);
            }
            avatarPanel.detachChild(avatarSprite);
            // x 260 centers the 200-wide sprite in the 720-wide panel: (720 - 200) / 2 = 260.
            avatarSprite = new Sprite(260, 0, 200, 200, avatarRegion,
                    vertexBufferManager);
            avatarPanel.attachChild(avatarSprite);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the wallpaper settings, then either draws the picture behind everything or falls
     * back to a flat gray scene background. The picture is drawn only when index 0 of
     * backgroundProperties is 1 and MainActivity.backgroundEnabled is set.
     */
    public final void applyBackground() {
        backgroundProperties.clear();
        try {
            // If the file is missing, loadList returns null and addAll throws. The catch then
            // swaps in defaults whose index 0 is 0, which leaves the wallpaper off.
            backgroundProperties.addAll(loadList("BackgroundPropertiesArray"));
        } catch (Exception e) {
            e.printStackTrace();
            backgroundProperties = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f, 0f));
        }
        if (backgroundProperties.get(0) == 1f && MainActivity.backgroundEnabled) {
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            try {
                // An existing atlas means an existing sprite. That sprite is removed from touch
                // handling and from the scene, and its texture is freed, before the new one is
                // built.
                if (backgroundAtlas != null) {
                    scene.unregisterTouchArea(backgroundSprite);
                    backgroundSprite.detachSelf();
                    backgroundAtlas.unload();
                }
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("images", Context.MODE_PRIVATE);
                File background = new File(directory, "background");
                File blurredBackground = new File(directory, "backgroundblur");
                backgroundAtlas = new BuildableBitmapTextureAtlas(textureManager, 2048, 2048, TextureOptions.BILINEAR);
                TextureRegion backgroundRegion;
                // The saved pictures are used only when both the sharp and the blurred files
                // exist. Otherwise the bundled wallpaper.jpg is used, whichever of the two index 3
                // asks for.
                if (background.exists() && blurredBackground.exists()) {
                    if (backgroundProperties.get(3) == 0) {
                        FileBitmapTextureAtlasSource backgroundSource = FileBitmapTextureAtlasSource.create(background);
                        backgroundRegion = TextureRegionFactory.createFromSource(backgroundAtlas, backgroundSource, 0, 0, false);
                    } else {
                        FileBitmapTextureAtlasSource backgroundSource = FileBitmapTextureAtlasSource.create(blurredBackground);
                        backgroundRegion = TextureRegionFactory.createFromSource(backgroundAtlas, backgroundSource, 0, 0, false);
                    }
                } else {
                    backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, this, "wallpaper.jpg");
                }
                try {
                    backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
                    backgroundAtlas.load();
                } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                    Debug.e(e);
                }
                // Sizes the sprite to cover the 1280x720 camera while keeping the picture's shape.
                // A 16:9 picture becomes 1280x720. A portrait, square or taller-than-16:9 picture
                // gets width 1280 and a scaled height, so 1024x768 becomes 1280x960 and a square
                // becomes 1280x1280. A picture wider than 16:9 gets height 720 and a scaled width,
                // so 1920x540 becomes 2560x720.
                int bgHeight = 720;
                int bgWidth = 1280;
                if (backgroundRegion.getHeight() / backgroundRegion.getWidth() != 0.5625f) {
                    if (!(backgroundRegion.getHeight() > backgroundRegion.getWidth())) {
                        if (backgroundRegion.getHeight() == backgroundRegion.getWidth() || backgroundRegion.getHeight() / backgroundRegion.getWidth() == 0.5625f) {
                            bgHeight = (int) (1280f / backgroundRegion.getWidth() * backgroundRegion.getHeight());
                        } else if (backgroundRegion.getHeight() < backgroundRegion.getWidth()) {
                            if (backgroundRegion.getHeight() > backgroundRegion.getWidth() * 0.5625f) {
                                bgHeight = (int) (1280f / backgroundRegion.getWidth() * backgroundRegion.getHeight());
                            } else {
                                bgWidth = (int) (720f / backgroundRegion.getHeight() * backgroundRegion.getWidth());
                            }
                        } else {
                            bgWidth = 0;
                            bgHeight = 0;
                        }
                    } else {
                        bgHeight = (int) (1280f / backgroundRegion.getWidth() * backgroundRegion.getHeight());
                    }
                } else {
                    bgWidth = 1280;
                    bgHeight = 720;
                }
                backgroundSprite = new Sprite(0, 0, bgWidth, bgHeight, backgroundRegion,
                        vertexBufferManager);
                // Indexes 1 and 2 place the sprite's top-left corner. The sprite is not recentered
                // here, so an oversized picture shows from that offset.
                backgroundSprite.setPosition(backgroundProperties.get(1), backgroundProperties.get(2));
                scene.attachChild(backgroundSprite);
                // -2 keeps the picture below both menus, which get -1 in onCreateScene.
                // sortChildren applies the new order at once.
                backgroundSprite.setZIndex(-2);
                scene.sortChildren();
                // The tag records which file was loaded: 0 for the sharp picture, 1 for the
                // blurred one.
                if (backgroundProperties.get(3) == 0) {
                    backgroundSprite.setTag(0);
                } else {
                    backgroundSprite.setTag(1);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // On the first call nothing has been drawn yet, so the sprite and atlas are still
            // null. The resulting exception is printed, and the gray background is still set.
            try {
                backgroundSprite.detachSelf();
                backgroundAtlas.unload();
            } catch (Exception e) {
                e.printStackTrace();
            }
            scene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
        }
    }

    /**
     * Acts on row optionIndex of the current category, with one branch per category. Some rows
     * toggle a value, store it and relabel the row; some cycle through a fixed list of colors or
     * times; others start an activity whose result returns through onActivityResult under the
     * request code used here. Most launches are skipped while busy is set. The method ends by
     * moving the right cursor to the row, so optionIndex must be below optionRects.size().
     */
    public final void onMenuItemSelected(int optionIndex) {
        // With MainActivity.launchFlag set, any selection leaves focus on the options column.
        if (MainActivity.launchFlag) {
            leftCursorSprite.setVisible(false);
            rightCursorSprite.setVisible(true);
        }
        if (currentMenu == 0) {
            if (optionIndex == 0) {
                if (!busy) {
                    openImagePicker();
                }
            } else if (optionIndex == 1 && !busy) {
                // busy is set before the dialog task is posted, so a second press cannot open
                // another prompt.
                busy = true;
                showUsernamePrompt();

            }
        } else if (currentMenu == 1) {
            if (optionIndex == 0) {
                // Toggles between the two modes. A stored value that is neither is left as it is,
                // but it is still written back.
                if (openMode.equals("none")) {
                    openMode = "select";
                    optionsMenu.setItemValue(optionIndex, "User Selection");
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, optionIndex);
                } else if (openMode.equals("select")) {
                    openMode = "none";
                    optionsMenu.setItemValue(optionIndex, "None");
                    optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, optionIndex);
                }
                preferencesEditor.putString("open_mode", openMode);
                preferencesEditor.apply();
            } else if (optionIndex == 1) {
                // Rows 1 to 3 open the same shortcut picker with a different SHORTCUT extra.
                // Request codes 200, 210 and 220 tell onActivityResult which row to refresh.
                Intent viewIntent = new Intent(this, ShortcutActivity.class);
                viewIntent.putExtra("SHORTCUT", "news");
                startActivityForResult(viewIntent, 200);
                overridePendingTransition(0, 0);
            } else if (optionIndex == 2) {
                Intent viewIntent = new Intent(this, ShortcutActivity.class);
                viewIntent.putExtra("SHORTCUT", "store");
                startActivityForResult(viewIntent, 210);
                overridePendingTransition(0, 0);
            } else if (optionIndex == 3) {
                Intent viewIntent = new Intent(this, ShortcutActivity.class);
                viewIntent.putExtra("SHORTCUT", "album");
                startActivityForResult(viewIntent, 220);
                overridePendingTransition(0, 0);
            } else if (optionIndex == 4) {
                // Leaves the settings screen with MainActivity.callEdit set. The same flag is also
                // stored under call_edit.
                MainActivity.callEdit = true;
                preferencesEditor.putBoolean("call_edit", true);
                preferencesEditor.apply();
                finish();
                overridePendingTransition(0, 0);
            }
        } else if (currentMenu == 2) {
            if (optionIndex == 0) {
                // Selector cycle: Default, Red, Orange, Yellow, Green, Cyan, Blue, Violet, Black,
                // White, then back to Default. Each branch matches the current RGBA exactly and
                // writes the next step. The equality tests work because every stored value comes
                // from these same float literals. A stored color outside the cycle matches no
                // branch and stays unchanged.
                if (selectorColors.get(0) == 1f) {
                    if (selectorColors.get(1) == 1f && selectorColors.get(2) == 0f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Orange");
                        selectorColors.set(1, 1f);
                        selectorColors.set(2, 0.5f);
                        selectorColors.set(3, 0f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 0.5f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Yellow");
                        selectorColors.set(1, 1f);
                        selectorColors.set(2, 1f);
                        selectorColors.set(3, 0f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 1f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Green");
                        selectorColors.set(1, 0f);
                        selectorColors.set(2, 1f);
                        selectorColors.set(3, 0f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 1f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Cyan");
                        selectorColors.set(1, 0f);
                        selectorColors.set(2, 1f);
                        selectorColors.set(3, 1f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 1f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Blue");
                        selectorColors.set(1, 0f);
                        selectorColors.set(2, 0f);
                        selectorColors.set(3, 1f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 0f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Violet");
                        selectorColors.set(1, 1f);
                        selectorColors.set(2, 0f);
                        selectorColors.set(3, 1f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 0f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Black");
                        selectorColors.set(1, 0f);
                        selectorColors.set(2, 0f);
                        selectorColors.set(3, 0f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 0f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "White");
                        selectorColors.set(1, 1f);
                        selectorColors.set(2, 1f);
                        selectorColors.set(3, 1f);
                        selectorColors.set(4, 1f);
                    } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 1f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                        // The RGB values stay white; only the flag turns off, which enables the
                        // pulsing cursor in applyThemeColors.
                        optionsMenu.setItemValue(optionIndex, "Default");
                        selectorColors.set(0, 0f);
                    }
                } else {
                    // Flag 0 means Default, so the next step turns the flag on and starts the
                    // cycle at Red.
                    selectorColors.set(0, 1f);
                    optionsMenu.setItemValue(optionIndex, "Red");
                    selectorColors.set(1, 1f);
                    selectorColors.set(2, 0f);
                    selectorColors.set(3, 0f);
                    selectorColors.set(4, 1f);
                }
                // The row's value text is drawn in the color it names.
                optionsMenu.setItemValueColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), optionIndex);
            } else if (optionIndex == 1) {
                // Font cycle: White, Red, Orange, Yellow, Green, Cyan, Blue, Violet, Black, then
                // White again. It runs only while the flag is 1, and no code in this class sets
                // that flag to 0.
                if (fontColors.get(0) == 1f) {
                    if (fontColors.get(1) == 1f && fontColors.get(2) == 1f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Red");
                        fontColors.set(1, 1f);
                        fontColors.set(2, 0f);
                        fontColors.set(3, 0f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 1f && fontColors.get(2) == 0f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Orange");
                        fontColors.set(1, 1f);
                        fontColors.set(2, 0.5f);
                        fontColors.set(3, 0f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 1f && fontColors.get(2) == 0.5f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Yellow");
                        fontColors.set(1, 1f);
                        fontColors.set(2, 1f);
                        fontColors.set(3, 0f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 1f && fontColors.get(2) == 1f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Green");
                        fontColors.set(1, 0f);
                        fontColors.set(2, 1f);
                        fontColors.set(3, 0f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 0f && fontColors.get(2) == 1f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Cyan");
                        fontColors.set(1, 0f);
                        fontColors.set(2, 1f);
                        fontColors.set(3, 1f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 0f && fontColors.get(2) == 1f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Blue");
                        fontColors.set(1, 0f);
                        fontColors.set(2, 0f);
                        fontColors.set(3, 1f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 0f && fontColors.get(2) == 0f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Violet");
                        fontColors.set(1, 1f);
                        fontColors.set(2, 0f);
                        fontColors.set(3, 1f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 1f && fontColors.get(2) == 0f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Black");
                        fontColors.set(1, 0f);
                        fontColors.set(2, 0f);
                        fontColors.set(3, 0f);
                        fontColors.set(4, 1f);
                    } else if (fontColors.get(1) == 0f && fontColors.get(2) == 0f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "White");
                        fontColors.set(1, 1f);
                        fontColors.set(2, 1f);
                        fontColors.set(3, 1f);
                        fontColors.set(4, 1f);
                    }
                    optionsMenu.setItemValueColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), optionIndex);
                    // Recolors the labels of all five Themes rows at once, so the new font color
                    // shows without rebuilding the menu. applyThemeColors then recolors the
                    // category labels.
                    for (int i = 0; i < 5; i++) {
                        optionsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), i);
                    }
                }
            } else if (optionIndex == 2) {
                // Line cycle: the same steps as the font cycle, with Transparent (alpha 0) added
                // between Black and White.
                if (lineColors.get(0) == 1f) {
                    if (lineColors.get(1) == 1f && lineColors.get(2) == 1f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Red");
                        lineColors.set(1, 1f);
                        lineColors.set(2, 0f);
                        lineColors.set(3, 0f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 1f && lineColors.get(2) == 0f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Orange");
                        lineColors.set(1, 1f);
                        lineColors.set(2, 0.5f);
                        lineColors.set(3, 0f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 1f && lineColors.get(2) == 0.5f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Yellow");
                        lineColors.set(1, 1f);
                        lineColors.set(2, 1f);
                        lineColors.set(3, 0f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 1f && lineColors.get(2) == 1f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Green");
                        lineColors.set(1, 0f);
                        lineColors.set(2, 1f);
                        lineColors.set(3, 0f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 0f && lineColors.get(2) == 1f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Cyan");
                        lineColors.set(1, 0f);
                        lineColors.set(2, 1f);
                        lineColors.set(3, 1f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 0f && lineColors.get(2) == 1f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Blue");
                        lineColors.set(1, 0f);
                        lineColors.set(2, 0f);
                        lineColors.set(3, 1f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 0f && lineColors.get(2) == 0f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Violet");
                        lineColors.set(1, 1f);
                        lineColors.set(2, 0f);
                        lineColors.set(3, 1f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 1f && lineColors.get(2) == 0f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Black");
                        lineColors.set(1, 0f);
                        lineColors.set(2, 0f);
                        lineColors.set(3, 0f);
                        lineColors.set(4, 1f);
                    } else if (lineColors.get(1) == 0f && lineColors.get(2) == 0f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                        // Transparent keeps black RGB with alpha 0. Only the alpha tells it apart
                        // from Black on the next press.
                        optionsMenu.setItemValue(optionIndex, "Transparent");
                        lineColors.set(1, 0f);
                        lineColors.set(2, 0f);
                        lineColors.set(3, 0f);
                        lineColors.set(4, 0f);
                    } else if (lineColors.get(1) == 0f && lineColors.get(2) == 0f && lineColors.get(3) == 0f && lineColors.get(4) == 0f) {
                        optionsMenu.setItemValue(optionIndex, "White");
                        lineColors.set(1, 1f);
                        lineColors.set(2, 1f);
                        lineColors.set(3, 1f);
                        lineColors.set(4, 1f);
                    }
                    optionsMenu.setItemValueColor(lineColors.get(1), lineColors.get(2), lineColors.get(3), optionIndex);
                }
            } else if (optionIndex == 3) {
                // Title cycle: it starts at Default (0.102, 0.741, 1), runs Red through Black,
                // then White, and returns to Default.
                if (applicationTitleColors.get(0) == 1f) {
                    if (applicationTitleColors.get(1) == 0.102f && applicationTitleColors.get(2) == 0.741f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Red");
                        applicationTitleColors.set(1, 1f);
                        applicationTitleColors.set(2, 0f);
                        applicationTitleColors.set(3, 0f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Orange");
                        applicationTitleColors.set(1, 1f);
                        applicationTitleColors.set(2, 0.5f);
                        applicationTitleColors.set(3, 0f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 0.5f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Yellow");
                        applicationTitleColors.set(1, 1f);
                        applicationTitleColors.set(2, 1f);
                        applicationTitleColors.set(3, 0f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Green");
                        applicationTitleColors.set(1, 0f);
                        applicationTitleColors.set(2, 1f);
                        applicationTitleColors.set(3, 0f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Cyan");
                        applicationTitleColors.set(1, 0f);
                        applicationTitleColors.set(2, 1f);
                        applicationTitleColors.set(3, 1f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Blue");
                        applicationTitleColors.set(1, 0f);
                        applicationTitleColors.set(2, 0f);
                        applicationTitleColors.set(3, 1f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Violet");
                        applicationTitleColors.set(1, 1f);
                        applicationTitleColors.set(2, 0f);
                        applicationTitleColors.set(3, 1f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Black");
                        applicationTitleColors.set(1, 0f);
                        applicationTitleColors.set(2, 0f);
                        applicationTitleColors.set(3, 0f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "White");
                        applicationTitleColors.set(1, 1f);
                        applicationTitleColors.set(2, 1f);
                        applicationTitleColors.set(3, 1f);
                        applicationTitleColors.set(4, 1f);
                    } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Default");
                        applicationTitleColors.set(1, 0.102f);
                        applicationTitleColors.set(2, 0.741f);
                        applicationTitleColors.set(3, 1f);
                        applicationTitleColors.set(4, 1f);
                    }
                    optionsMenu.setItemValueColor(applicationTitleColors.get(1), applicationTitleColors.get(2), applicationTitleColors.get(3), optionIndex);
                }
            } else if (optionIndex == 4) {
                // Background cycle: White through Black, then Transparent, then White again. The
                // field's initial value is the Transparent step.
                if (applicationBackgroundColors.get(0) == 1f) {
                    if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Red");
                        applicationBackgroundColors.set(1, 1f);
                        applicationBackgroundColors.set(2, 0f);
                        applicationBackgroundColors.set(3, 0f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Orange");
                        applicationBackgroundColors.set(1, 1f);
                        applicationBackgroundColors.set(2, 0.5f);
                        applicationBackgroundColors.set(3, 0f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 0.5f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Yellow");
                        applicationBackgroundColors.set(1, 1f);
                        applicationBackgroundColors.set(2, 1f);
                        applicationBackgroundColors.set(3, 0f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Green");
                        applicationBackgroundColors.set(1, 0f);
                        applicationBackgroundColors.set(2, 1f);
                        applicationBackgroundColors.set(3, 0f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Cyan");
                        applicationBackgroundColors.set(1, 0f);
                        applicationBackgroundColors.set(2, 1f);
                        applicationBackgroundColors.set(3, 1f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Blue");
                        applicationBackgroundColors.set(1, 0f);
                        applicationBackgroundColors.set(2, 0f);
                        applicationBackgroundColors.set(3, 1f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Violet");
                        applicationBackgroundColors.set(1, 1f);
                        applicationBackgroundColors.set(2, 0f);
                        applicationBackgroundColors.set(3, 1f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Black");
                        applicationBackgroundColors.set(1, 0f);
                        applicationBackgroundColors.set(2, 0f);
                        applicationBackgroundColors.set(3, 0f);
                        applicationBackgroundColors.set(4, 1f);
                    } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                        optionsMenu.setItemValue(optionIndex, "Transparent");
                        applicationBackgroundColors.set(1, 0f);
                        applicationBackgroundColors.set(2, 0f);
                        applicationBackgroundColors.set(3, 0f);
                        applicationBackgroundColors.set(4, 0f);
                    } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 0f) {
                        optionsMenu.setItemValue(optionIndex, "White");
                        applicationBackgroundColors.set(1, 1f);
                        applicationBackgroundColors.set(2, 1f);
                        applicationBackgroundColors.set(3, 1f);
                        applicationBackgroundColors.set(4, 1f);
                    }
                    optionsMenu.setItemValueColor(applicationBackgroundColors.get(1), applicationBackgroundColors.get(2), applicationBackgroundColors.get(3), optionIndex);
                }
            }
            // Applies and saves all five lists after any Themes change. Then it colors the Themes
            // category label (index 2) with the selector color, or with the fixed teal used for
            // Default.
            applyThemeColors();
            if (selectorColors.get(0) == 1f) {
                settingsMenu.setItemLabelColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), 2);
            } else {
                settingsMenu.setItemLabelColor(0f, 1f, 0.7764f, 2);
            }
        } else if (currentMenu == 3) {
            if (optionIndex == 0) {
                // Switches between full screen (10000) and aspect ratio (10001). The resolution
                // policy is chosen only in onCreateEngineOptions, so the change takes effect
                // through restartActivity.
                if (MainActivity.displayMode == 10000) {
                    MainActivity.displayMode = 10001;
                    optionsMenu.setItemValue(optionIndex, "Aspect Ratio");
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, optionIndex);
                } else if (MainActivity.displayMode == 10001) {
                    MainActivity.displayMode = 10000;
                    optionsMenu.setItemValue(optionIndex, "Full Screen");
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, optionIndex);
                }
                preferencesEditor.putInt("display_mode", MainActivity.displayMode);
                preferencesEditor.apply();
                restartActivity();
            } else if (optionIndex == 1) {
                // Flips the global wallpaper switch. applyBackground reads that switch too, so
                // with the settings wallpaper on, turning it off ends in applyBackground's
                // flat-gray branch.
                if (MainActivity.backgroundEnabled) {
                    MainActivity.backgroundEnabled = false;
                    optionsMenu.setItemValue(optionIndex, "Disabled");
                    optionsMenu.setItemValueColor(0.5f, 0.5f, 0.5f, optionIndex);
                } else if (!MainActivity.backgroundEnabled) {
                    MainActivity.backgroundEnabled = true;
                    optionsMenu.setItemValue(optionIndex, "Enabled");
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, optionIndex);
                }
                preferencesEditor.putBoolean("background", MainActivity.backgroundEnabled);
                preferencesEditor.apply();
                if (settingsWallpaperEnabled) {
                    applyBackground();
                } else if (!settingsWallpaperEnabled) {
                    try {
                        backgroundSprite.detachSelf();
                        backgroundAtlas.unload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    scene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
                }
            } else if (optionIndex == 2) {
                // Opens the wallpaper editor only while wallpapers are on. On return, request 30
                // redraws this screen's wallpaper.
                if (!busy && MainActivity.backgroundEnabled) {
                    Intent viewIntent = new Intent(SettingsActivity.this, WallpaperActivity.class);
                    viewIntent.putExtra("LOCKTIME", lockTimeSeconds);
                    startActivityForResult(viewIntent, 30);
                    overridePendingTransition(0, 0);
                }
            } else if (optionIndex == 3) {
                // Toggles the wallpaper behind this screen only. Enabling reloads it through
                // applyBackground; disabling frees it and restores the gray background.
                if (settingsWallpaperEnabled) {
                    settingsWallpaperEnabled = false;
                    optionsMenu.setItemValue(optionIndex, "Disabled");
                    optionsMenu.setItemValueColor(0.5f, 0.5f, 0.5f, optionIndex);
                    try {
                        backgroundSprite.detachSelf();
                        backgroundAtlas.unload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    scene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
                } else if (!settingsWallpaperEnabled) {
                    settingsWallpaperEnabled = true;
                    optionsMenu.setItemValue(optionIndex, "Enabled");
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, optionIndex);
                    applyBackground();
                }
                preferencesEditor.putBoolean("settings_wallpaper", settingsWallpaperEnabled);
                preferencesEditor.apply();
            }
        } else if (currentMenu == 4) {
            // Refreshed before acting, because the admin grant can be removed in system settings
            // while this screen is open.
            adminActive = devicePolicyManager.isAdminActive(adminComponent);
            if (optionIndex == 0) {
                if (!busy) {
                    // Opens the system settings app. Request 110 has no branch in onActivityResult
                    // beyond clearing busy.
                    Intent viewIntent = getPackageManager().getLaunchIntentForPackage("com.android.settings");
                    startActivityForResult(viewIntent, 110);
                }
            } else if (optionIndex == 1) {
                // Without admin rights, asks the system to grant them as request 40, whose OK
                // result relabels this row. With admin rights, removes the grant at once and shows
                // Disabled.
                if (!adminActive) {
                    if (!busy) {
                        Intent adminIntent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                        adminIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
                        startActivityForResult(adminIntent, 40);
                    }
                } else if (adminActive) {
                    devicePolicyManager.removeActiveAdmin(adminComponent);
                    optionsMenu.setItemValue(optionIndex, "Disabled");
                    optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, optionIndex);
                }
            } else if (optionIndex == 2) {
                // Auto-sleep cycle, which runs only while admin is active: 60, 180, 300, 600,
                // 1800, 86400 (Never), then 60 again. The values are counts of updateIdleLock
                // calls, so 86400 is one day if it is called once a second. A stored value outside
                // the list matches no branch, but the row still turns teal and the value is saved
                // again.
                if (adminActive) {
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, optionIndex);
                    if (lockTimeSeconds == 86400) {
                        lockTimeSeconds = 60;
                        optionsMenu.setItemValue(optionIndex, "1 min");
                    } else if (lockTimeSeconds == 60) {
                        lockTimeSeconds = 180;
                        optionsMenu.setItemValue(optionIndex, "3 mins");
                    } else if (lockTimeSeconds == 180) {
                        lockTimeSeconds = 300;
                        optionsMenu.setItemValue(optionIndex, "5 mins");
                    } else if (lockTimeSeconds == 300) {
                        lockTimeSeconds = 600;
                        optionsMenu.setItemValue(optionIndex, "10 mins");
                    } else if (lockTimeSeconds == 600) {
                        lockTimeSeconds = 1800;
                        optionsMenu.setItemValue(optionIndex, "30 mins");
                    } else if (lockTimeSeconds == 1800) {
                        lockTimeSeconds = 86400;
                        optionsMenu.setItemValue(optionIndex, "Never");
                        optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, optionIndex);
                    }
                    preferencesEditor.putInt("locktime", lockTimeSeconds);
                    preferencesEditor.apply();
                }
            }
        } else if (currentMenu == 5) {
            // About rows. Rows 0 and 2 open fixed pages in WebViewActivity. Row 1 opens the store
            // page once premiumUnlocked is set, and otherwise starts the purchase flow.
            if (optionIndex == 0) {
                if (!busy) {
                    Intent viewIntent = new Intent(this, WebViewActivity.class);
                    viewIntent.putExtra("WEBSITE", "youtube");
                    startActivityForResult(viewIntent, 100);
                    overridePendingTransition(0, 0);
                }
            } else if (optionIndex == 1) {
                if (!busy) {
                    if (premiumUnlocked) {
                        Intent viewIntent = new Intent(this, WebViewActivity.class);
                        viewIntent.putExtra("WEBSITE", "store");
                        startActivityForResult(viewIntent, 80);
                        overridePendingTransition(0, 0);
                    } else {
                        logSettings("LaunchPurchaseFlow = " + premiumUnlocked);
                        launchPurchaseFlow(this, purchaseInfo);
                    }
                }
            } else if (optionIndex == 2) {
                if (!busy) {
                    Intent viewIntent = new Intent(this, WebViewActivity.class);
                    viewIntent.putExtra("WEBSITE", "privacy");
                    startActivityForResult(viewIntent, 90);
                    overridePendingTransition(0, 0);
                }
            }
        }
        // Moves the right cursor onto the chosen row, with the same offsets as onControllerA.
        rightCursorSprite.setPosition(optionRects.get(optionIndex).getX() + 410 - 5, optionRects.get(optionIndex).getY() + 88 - 5);
    }

    /**
     * Showing the panel posts SettingsDialogTask with code 4, the same task onResume posts, logged
     * as QueryPurchases, and then rebuilds the version line. Hiding only changes visibility. Each
     * direction does nothing if the panel is already in that state.
     */
    public final void setAboutPanelVisible(boolean active) {
        if (active) {
            if (!aboutPanel.isVisible()) {
                logSettings("QueryPurchases");
                runOnUiThread(new SettingsDialogTask(this, 4));
                versionText.setText("NX LAUNCHER v" + MainActivity.appVersion);
                versionText.setColor(0f, 1f, 0.7764f, 1f);
                // Centers the text in the 720-wide panel and rests its bottom on y 250, the
                // panel's height. For example, a 300-wide text sits at x 210.
                versionText.setPosition((720f - versionText.getWidth()) / 2, 250f - versionText.getHeightScaled());
                // Alpha 0 hides the panel's own fill. Its attached icon and text keep their own
                // alpha, so they are still drawn.
                aboutPanel.setAlpha(0f);
                aboutPanel.setVisible(true);
            }
        } else if (!active) {
            if (aboutPanel.isVisible()) {
                aboutPanel.setVisible(false);
            }
        }
    }

    /**
     * Rebuilds the options column for category 0 to 5. It resets pendingTopY and topY, hides both
     * side panels, drops the old rows, and adds 2, 5, 5, 4, 3 or 3 new 720x70 rows with labels and
     * current values. The row count limits where the right cursor can go. It ends by applying and
     * saving the theme and coloring the chosen category label.
     */
    public final void buildMenu(int category) {
        optionsMenu.pendingTopY = -1;
        optionsMenu.topY = 0;
        setAvatarPanelVisible(false);
        setAboutPanelVisible(false);
        optionsMenu.clearItems();
        optionRects.clear();
        // Skips the highlight while the category row is 1 px tall or less.
        if (menuRects.get(category).getHeight() > 1) {
            settingsMenu.highlightItem(category, true);
            // With the selector flag off, the highlight keeps the default color set in
            // applyThemeColors.
            if (selectorColors.get(0) == 1f) {
                settingsMenu.selectionHighlight.setColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), selectorColors.get(4));
            }
        }
        if (category == 0) {
            // Categories 0 and 5 set pendingTopY to the category number and raise topY: 250 here,
            // which equals the avatar panel's height, and 300 for About. Only these two categories
            // show a panel above their rows.
            optionsMenu.pendingTopY = category;
            optionsMenu.topY = 250;
            setAvatarPanelVisible(true);
            for (int a = 0; a < 2; ++a) {
                optionRects.add(new Rectangle(0, 0, 720, 70, getVertexBufferObjectManager()));
                optionRects.get(a).setTag(a);
                optionRects.get(a).setColor(0.1294f, 0.1333f, 0.1529f);
                optionsMenu.addItem(optionRects.get(a));
                optionsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
                if (a == 0) {
                    optionsMenu.setItemLabelLeft(a, "Change Avatar");
                } else if (a == 1) {
                    optionsMenu.setItemLabelLeft(a, "Nickname");
                    // Shows the nickname read from preferences in onCreate.
                    optionsMenu.setItemValue(a, username);
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                }
            }
        } else if (category == 1) {
            for (int a = 0; a < 5; ++a) {
                optionRects.add(new Rectangle(0, 0, 720, 70, getVertexBufferObjectManager()));
                optionRects.get(a).setTag(a);
                optionRects.get(a).setColor(0.1294f, 0.1333f, 0.1529f);
                optionsMenu.addItem(optionRects.get(a));
                optionsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
                if (a == 0) {
                    optionsMenu.setItemLabelLeft(a, "Open Mode");
                    // A stored mode other than select or none sets no value on this row.
                    if (openMode.equals("select")) {
                        optionsMenu.setItemValue(a, "User Selection");
                        optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                    } else if (openMode.equals("none")) {
                        optionsMenu.setItemValue(a, "None");
                        optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, a);
                    }
                } else if (a == 1) {
                    optionsMenu.setItemLabelLeft(a, "News Shortcut");
                    optionsMenu.setItemValue(a, newsName);
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                } else if (a == 2) {
                    optionsMenu.setItemLabelLeft(a, "Store Shortcut");
                    optionsMenu.setItemValue(a, storeName);
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                } else if (a == 3) {
                    optionsMenu.setItemLabelLeft(a, "Album Shortcut");
                    optionsMenu.setItemValue(a, albumName);
                    optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                } else if (a == 4) {
                    optionsMenu.setItemLabelLeft(a, "Customize Software List");
                }
            }
        } else if (category == 2) {
            for (int a = 0; a < 5; ++a) {
                optionRects.add(new Rectangle(0, 0, 720, 70, getVertexBufferObjectManager()));
                optionRects.get(a).setTag(a);
                optionRects.get(a).setColor(0.1294f, 0.1333f, 0.1529f);
                optionsMenu.addItem(optionRects.get(a));
                optionsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
                if (a == 0) {
                    optionsMenu.setItemLabelLeft(a, "Selector Color");
                    // Reverse lookup of the cycle in onMenuItemSelected. With the flag off, the
                    // row shows Default in white. A color outside the list gets no name, but it is
                    // still used as the value color.
                    if (selectorColors.get(0) == 1f) {
                        if (selectorColors.get(1) == 1f && selectorColors.get(2) == 1f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "White");
                        } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 0f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Red");
                        } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 0.5f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Orange");
                        } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 1f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Yellow");
                        } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 1f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Green");
                        } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 1f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Cyan");
                        } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 0f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Blue");
                        } else if (selectorColors.get(1) == 1f && selectorColors.get(2) == 0f && selectorColors.get(3) == 1f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Violet");
                        } else if (selectorColors.get(1) == 0f && selectorColors.get(2) == 0f && selectorColors.get(3) == 0f && selectorColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Black");
                        }
                        optionsMenu.setItemValueColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), a);
                    }
                    else {
                        optionsMenu.setItemValue(a, "Default");
                        optionsMenu.setItemValueColor(1f, 1f, 1f, a);
                    }
                } else if (a == 1) {
                    optionsMenu.setItemLabelLeft(a, "Font Color");
                    // With the font flag off, this row gets no value and no value color. The Line,
                    // Title and Background rows below follow the same rule.
                    if (fontColors.get(0) == 1f) {
                        if (fontColors.get(1) == 1f && fontColors.get(2) == 1f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "White");
                        } else if (fontColors.get(1) == 1f && fontColors.get(2) == 0f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Red");
                        } else if (fontColors.get(1) == 1f && fontColors.get(2) == 0.5f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Orange");
                        } else if (fontColors.get(1) == 1f && fontColors.get(2) == 1f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Yellow");
                        } else if (fontColors.get(1) == 0f && fontColors.get(2) == 1f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Green");
                        } else if (fontColors.get(1) == 0f && fontColors.get(2) == 1f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Cyan");
                        } else if (fontColors.get(1) == 0f && fontColors.get(2) == 0f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Blue");
                        } else if (fontColors.get(1) == 1f && fontColors.get(2) == 0f && fontColors.get(3) == 1f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Violet");
                        } else if (fontColors.get(1) == 0f && fontColors.get(2) == 0f && fontColors.get(3) == 0f && fontColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Black");
                        }
                        optionsMenu.setItemValueColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
                    }
                } else if (a == 2) {
                    optionsMenu.setItemLabelLeft(a, "Line Color");
                    if (lineColors.get(0) == 1f) {
                        if (lineColors.get(1) == 1f && lineColors.get(2) == 1f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "White");
                        } else if (lineColors.get(1) == 1f && lineColors.get(2) == 0f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Red");
                        } else if (lineColors.get(1) == 1f && lineColors.get(2) == 0.5f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Orange");
                        } else if (lineColors.get(1) == 1f && lineColors.get(2) == 1f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Yellow");
                        } else if (lineColors.get(1) == 0f && lineColors.get(2) == 1f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Green");
                        } else if (lineColors.get(1) == 0f && lineColors.get(2) == 1f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Cyan");
                        } else if (lineColors.get(1) == 0f && lineColors.get(2) == 0f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Blue");
                        } else if (lineColors.get(1) == 1f && lineColors.get(2) == 0f && lineColors.get(3) == 1f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Violet");
                        } else if (lineColors.get(1) == 0f && lineColors.get(2) == 0f && lineColors.get(3) == 0f && lineColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Black");
                        } else if (lineColors.get(1) == 0f && lineColors.get(2) == 0f && lineColors.get(3) == 0f && lineColors.get(4) == 0f) {
                            optionsMenu.setItemValue(a, "Transparent");
                        }
                        optionsMenu.setItemValueColor(lineColors.get(1), lineColors.get(2), lineColors.get(3), a);
                    }
                } else if (a == 3) {
                    optionsMenu.setItemLabelLeft(a, "Application Title Color");
                    if (applicationTitleColors.get(0) == 1f) {
                        if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "White");
                        } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Red");
                        } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 0.5f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Orange");
                        } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Yellow");
                        } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Green");
                        } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 1f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Cyan");
                        } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Blue");
                        } else if (applicationTitleColors.get(1) == 1f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Violet");
                        } else if (applicationTitleColors.get(1) == 0f && applicationTitleColors.get(2) == 0f && applicationTitleColors.get(3) == 0f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Black");
                        } else if (applicationTitleColors.get(1) == 0.102f && applicationTitleColors.get(2) == 0.741f && applicationTitleColors.get(3) == 1f && applicationTitleColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Default");
                        }
                        optionsMenu.setItemValueColor(applicationTitleColors.get(1), applicationTitleColors.get(2), applicationTitleColors.get(3), a);
                    }
                } else if (a == 4) {
                    optionsMenu.setItemLabelLeft(a, "Application Background Color");
                    if (applicationBackgroundColors.get(0) == 1f) {
                        if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "White");
                        } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Red");
                        } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 0.5f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Orange");
                        } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Yellow");
                        } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Green");
                        } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 1f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Cyan");
                        } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Blue");
                        } else if (applicationBackgroundColors.get(1) == 1f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 1f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Violet");
                        } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 1f) {
                            optionsMenu.setItemValue(a, "Black");
                        } else if (applicationBackgroundColors.get(1) == 0f && applicationBackgroundColors.get(2) == 0f && applicationBackgroundColors.get(3) == 0f && applicationBackgroundColors.get(4) == 0f) {
                            optionsMenu.setItemValue(a, "Transparent");
                        }
                        optionsMenu.setItemValueColor(applicationBackgroundColors.get(1), applicationBackgroundColors.get(2), applicationBackgroundColors.get(3), a);
                    }
                }
            }
        } else if (category == 3) {
            for (int a = 0; a < 4; ++a) {
                optionRects.add(new Rectangle(0, 0, 720, 70, getVertexBufferObjectManager()));
                optionRects.get(a).setTag(a);
                optionRects.get(a).setColor(0.1294f, 0.1333f, 0.1529f);
                optionsMenu.addItem(optionRects.get(a));
                optionsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
                if (a == 0) {
                    optionsMenu.setItemLabelLeft(a, "Display Mode");
                    if (MainActivity.displayMode == 10001) {
                        optionsMenu.setItemValue(a, "Aspect Ratio");
                        optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                    } else if (MainActivity.displayMode == 10000) {
                        optionsMenu.setItemValue(a, "Full Screen");
                        optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                    }
                } else if (a == 1) {
                    optionsMenu.setItemLabelLeft(a, "Wallpaper");
                    if (MainActivity.backgroundEnabled) {
                        optionsMenu.setItemValue(a, "Enabled");
                        optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                    } else if (!MainActivity.backgroundEnabled) {
                        optionsMenu.setItemValue(a, "Disabled");
                        optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, a);
                    }
                } else if (a == 2) {
                    optionsMenu.setItemLabelLeft(a, "Change Wallpaper");
                } else if (a == 3) {
                    optionsMenu.setItemLabelLeft(a, "System Settings Wallpaper");
                    if (settingsWallpaperEnabled) {
                        optionsMenu.setItemValue(a, "Enabled");
                        optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                    } else if (!settingsWallpaperEnabled) {
                        optionsMenu.setItemValue(a, "Disabled");
                        optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, a);
                    }
                }
            }
        } else if (category == 4) {
            for (int a = 0; a < 3; ++a) {
                optionRects.add(new Rectangle(0, 0, 720, 70, getVertexBufferObjectManager()));
                optionRects.get(a).setTag(a);
                optionRects.get(a).setColor(0.1294f, 0.1333f, 0.1529f);
                optionsMenu.addItem(optionRects.get(a));
                optionsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
                // Refreshed for every row, so rows 1 and 2 both reflect the current grant.
                adminActive = devicePolicyManager.isAdminActive(adminComponent);
                if (a == 0) {
                    optionsMenu.setItemLabelLeft(a, "Go to Settings");
                } else if (a == 1) {
                    optionsMenu.setItemLabelLeft(a, "Sleep Mode");
                    if (adminActive) {
                        optionsMenu.setItemValue(a, "Enabled");
                        optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                    } else if (!adminActive) {
                        optionsMenu.setItemValue(a, "Disabled");
                        optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, a);
                    }
                } else if (a == 2) {
                    optionsMenu.setItemLabelLeft(a, "Auto-Sleep Time");
                    // Without admin, the row reads Never whatever lockTimeSeconds holds, because
                    // updateIdleLock cannot lock then.
                    if (adminActive) {
                        optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, a);
                        if (lockTimeSeconds == 60) {
                            optionsMenu.setItemValue(a, "1 min");
                        } else if (lockTimeSeconds == 180) {
                            optionsMenu.setItemValue(a, "3 mins");
                        } else if (lockTimeSeconds == 300) {
                            optionsMenu.setItemValue(a, "5 mins");
                        } else if (lockTimeSeconds == 600) {
                            optionsMenu.setItemValue(a, "10 mins");
                        } else if (lockTimeSeconds == 1800) {
                            optionsMenu.setItemValue(a, "30 mins");
                        } else if (lockTimeSeconds == 86400) {
                            optionsMenu.setItemValue(a, "Never");
                            optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, a);
                        }
                    } else if (!adminActive) {
                        optionsMenu.setItemValue(a, "Never");
                        optionsMenu.setItemValueColor(0.7f, 0.7f, 0.7f, a);
                    }
                }
            }
        } else if (category == 5) {
            optionsMenu.pendingTopY = category;
            optionsMenu.topY = 300;
            setAboutPanelVisible(true);
            for (int a = 0; a < 3; ++a) {
                optionRects.add(new Rectangle(0, 0, 720, 70, getVertexBufferObjectManager()));
                optionRects.get(a).setTag(a);
                optionRects.get(a).setColor(0.1294f, 0.1333f, 0.1529f);
                optionsMenu.addItem(optionRects.get(a));
                optionsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
                if (a == 0) {
                    optionsMenu.setItemLabel(a, "Acme Studio's YouTube Channel");
                } else if (a == 1) {
                    // These are the same two labels that updatePremiumItem switches between while
                    // the panel is shown.
                    if (premiumUnlocked) {
                        optionsMenu.setItemLabel(a, "Acme Studio's Play Store");
                    } else {
                        optionsMenu.setItemLabel(a, "Remove Advertisement");
                    }
                } else if (a == 2) {
                    optionsMenu.setItemLabel(a, "Privacy Policy");
                }
            }
        }
        // applyThemeColors also saves all five color lists, so every category change rewrites
        // those files.
        applyThemeColors();
        if (selectorColors.get(0) == 1f) {
            settingsMenu.setItemLabelColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), category);
        } else {
            settingsMenu.setItemLabelColor(0f, 1f, 0.7764f, category);
        }
    }

    /**
     * LayoutGameActivity requires these IDs. onSetContentView in this class builds its own layout
     * instead.
     */
    @Override
    public final int getLayoutID() {
        return R.layout.activity_xml_game;
    }

    @Override
    public final int getRenderSurfaceViewID() {
        return R.id.xmlgame_rendersurfaceview;
    }

    /**
     * Applies the result of each request this class starts: 10 for the avatar picker, 30 for the
     * wallpaper editor, 40 for the device-admin grant, and 200, 210 and 220 for the shortcut
     * pickers. Codes without a branch only reach the final line, which clears busy for every
     * result, including cancelled ones.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("SettingOnResume", "OK4");
        // The picked image is stored twice: first the full image as avatar, then the circle crop
        // as avatarround. The order matters because cropCircle recycles its input.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Log.i("REQUEST", "SETTINGS_PROFILE_REQUEST");
            try {
                // Any IOException, such as a provider that cannot open the stream, leaves the
                // previous avatar in place.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // A document or cloud provider may give no cursor or no file-path column; the
                // image itself is read from the stream.
                int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
                String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                if (cursor != null) {
                    cursor.close();
                }
                MimeTypeMap.getFileExtensionFromUrl(picturePath);
                // Only a result that decodes to a BitmapDrawable works here. Only
                // IOException is caught.
                avatarBitmap = ((BitmapDrawable) Drawable.createFromStream(inputStream, null)).getBitmap();
                inputStream.close();
                saveBitmap(avatarBitmap, "avatar");
                avatarBitmap = cropCircle(avatarBitmap);
                saveBitmap(avatarBitmap, "avatarround");
                loadAvatar();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 30) {
            // The wallpaper may have changed, so it is drawn again, on the update thread, while it
            // is shown here.
            if (this.settingsWallpaperEnabled) {
                runOnUpdateThread(new WallpaperTask(this, 15));
            }
        } else if (requestCode == 40) {
            // Only an accepted grant relabels row 1 of the Phone Settings menu. A refusal leaves
            // the row showing Disabled.
            if (resultCode == RESULT_OK) {
                optionsMenu.setItemValue(1, "Enabled");
                optionsMenu.setItemValueColor(0.0039f, 1f, 0.7882f, 1);
            }
        } else if (requestCode == 200) {
            // Rereads the same keys and defaults as onCreate, then refreshes the row that started
            // the request.
            if (this.preferences != null) {
                newsUrl = this.preferences.getString("news", "https://www.news.google.com/");
                newsName = this.preferences.getString("news_name", "Google News");
                Log.e("SHORTCUT", "" + newsUrl);
            }
            optionsMenu.setItemValue(1, newsName);
        } else if (requestCode == 210) {
            if (this.preferences != null) {
                storeId = this.preferences.getString("store", "com.android.vending");
                storeName = this.preferences.getString("store_name", "Play Store");
                Log.e("SHORTCUT", "" + storeId);
            }
            optionsMenu.setItemValue(2, storeName);
        } else if (requestCode == 220) {
            if (this.preferences != null) {
                albumId = this.preferences.getString("album", "com.android.gallery");
                albumName = this.preferences.getString("album_name", "Gallery");
                Log.e("SHORTCUT", "" + albumId);
            }
            optionsMenu.setItemValue(3, albumName);
        }
        busy = false;
    }

    /**
     * Sets up everything that does not need the scene: the crash handler, billing and ads
     * start-up, immersive mode, stored preferences and system services. The fields read here, such
     * as openMode, lockTimeSeconds, the shortcut names and settingsWallpaperEnabled, must be set
     * before onCreateScene and buildMenu read them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("SettingOnResume", "OK1");
        // Uncaught exceptions on any thread go to CrashReportHandler, which is given the app's
        // private files directory.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(getFilesDir().toString()));
        logSettings("InitializeBilling");

        // onCreate already runs on the UI thread, so runOnUiThread runs the billing setup and the
        // task logged as EstablishConnectionBilling immediately rather than later.
        PendingPurchasesConfig config = new PendingPurchasesConfig(24);
        runOnUiThread(new BillingSetupTask(this, config, 7, false));
        logSettings("EstablishConnectionBilling");
        runOnUiThread(new SettingsDialogTask(this, 2));

        MobileAds.initialize(this, new AdsInitializer());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // preferences is null on a fresh instance, so this block runs once per instance.
        if (preferences == null) {
            preferences = getSharedPreferences("USERDATA", Context.MODE_PRIVATE);
            preferencesEditor = preferences.edit();
            MainActivity.backgroundEnabled = preferences.getBoolean("background", false);
            appBackgroundEnabled = preferences.getBoolean("app_background", false);
            preferences.getBoolean("current_sound", true);
            preferences.getBoolean("current_animation", true);
            preferences.getBoolean("current_guide", true);
            preferences.getBoolean("button", false);
            preferences.getBoolean("bar", false);
            username = preferences.getString("username", "AcmeStudio");
            openMode = preferences.getString("open_mode", "select");
            reload = preferences.getBoolean("reload", false);
            // Overwrites the static display mode with the stored one, defaulting to aspect ratio
            // (10001).
            MainActivity.displayMode = preferences.getInt("display_mode", 10001);
            lockTimeSeconds = preferences.getInt("locktime", 60);
            settingsWallpaperEnabled = preferences.getBoolean("settings_wallpaper", false);
            newsUrl = preferences.getString("news", "https://www.news.google.com/");
            storeId = preferences.getString("store", "com.android.vending");
            albumId = preferences.getString("album", "com.android.gallery");
            newsName = preferences.getString("news_name", "Google News");
            storeName = preferences.getString("store_name", "Play Store");
            albumName = preferences.getString("album_name", "Gallery");
            preferencesEditor.apply();
        }
        overridePendingTransition(0, 0);

        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, DeviceAdmin.class);
        adminActive = devicePolicyManager.isAdminActive(adminComponent);
        vertexBufferManager = getVertexBufferObjectManager();

        // Loads the icon colors from disk only when app_background is set.
        if (appBackgroundEnabled) {
            backgroundIconColors.clear();
            backgroundIconColors.addAll(loadList("BackgroundIconColorArray"));
        }
    }

    /**
     * A fixed step of 60 updates per second, so the timer, shakes and color pulses advance at the
     * same rate on every device.
     */
    @Override
    public final Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new FixedStepEngine(pEngineOptions, 60);
    }

    /**
     * The camera is always 1280x720, and every coordinate in this class is in that space. Full
     * screen stretches it over the display, while aspect ratio keeps 16:9 and leaves bars.
     * MainActivity.displayMode must be 10000 or 10001 here, since no other value creates options.
     */
    @Override
    public final EngineOptions onCreateEngineOptions() {
        camera = new Camera(0, 0, 1280, 720);
        EngineOptions engineOptions = null;
        // 10000: full screen, 10001: aspect ratio
        if (MainActivity.displayMode == 10000) {
            engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), camera);
        } else if (MainActivity.displayMode == 10001) {
            engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(16 / 9f), camera);
        }
        // Sound support is needed for the select, end and back effects loaded in
        // onCreateResources.
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(false);
        // Keeps the screen on while this activity is shown; the lock in updateIdleLock is the only
        // timeout here.
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return engineOptions;
    }

    /**
     * Loads every texture, font and sound before the scene is built. onCreateResourcesFinished
     * must be called last, so the engine moves on to onCreateScene only after loading is done.
     */
    @Override
    public final void onCreateResources(final IGameInterface.OnCreateResourcesCallback resourcesCallback) {
        Log.e("SettingOnResume", "OK2");
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        SoundFactory.setAssetBasePath("sfx/");
        MusicFactory.setAssetBasePath("sfx/");
        FontFactory.setAssetBasePath("font/");
        uiAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
        // One column and two rows: tiles 0 and 1 are the two states updateIdleLock switches
        // between.
        controllerStatusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(uiAtlas, this, "ControllerStatus.png", 1, 2);
        iconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "icon.png");
        controllerARegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "TouchControllerA.png");
        controllerBRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "TouchControllerB.png");
        sideLeftRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "TouchControllerSideLeft.png");
        sideRightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "TouchControllerSideRight.png");
        leftCursorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "SettingsLeftCursor.png");
        rightCursorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "SettingsRightCursor.png");
        volumeIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "NotificationVolume.png");
        adjustBarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "AdjustBar.png");
        settingsIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(uiAtlas, this, "SettingsIcon.png");
        try {
            this.uiAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
            this.uiAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        // Two sizes of the same font: 28 px for the pill labels, 34 px for the header and the
        // version text.
        smallFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "font.otf", 28f, true, Color.WHITE);
        smallFont.load();
        largeFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "font.otf", 34f, true, Color.WHITE);
        largeFont.load();
        // Kept for loadAvatar and applyBackground, which build their atlases later.
        textureManager = getTextureManager();
        try {
            // Sounds come from sfx/ through the engine's sound manager, which exists because
            // onCreateEngineOptions asks for sound.
            selectSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "select.mp3");
            endSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "end.mp3");
            backSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "back.mp3");
        } catch (final IOException e) {
            Debug.e(e);
        }
        resourcesCallback.onCreateResourcesFinished();
    }

    /**
     * Builds the whole scene in a fixed order: panels and the first avatar, header, lines, the OK
     * and Back pills, cursors, saved theme colors, HUD popups and status icon, wallpaper, both
     * menus, the first menu and any reopened one, and last the timer. applyThemeColors and
     * buildMenu need the cursors, lines, pills and both menus to exist, so they come after all of
     * them.
     */
    @Override
    public final void onCreateScene(final IGameInterface.OnCreateSceneCallback sceneCallback) {
        Log.e("SettingOnResume", "OK3");
        scene = new Scene();
        scene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Display size in pixels, not camera units, is what both menus receive.
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Alpha 0 keeps this square invisible while it stays attached.
        indicatorRect = new Rectangle(522.6667f, 97.77778f, 17.777779f, 17.777779f,
                getVertexBufferObjectManager());
        indicatorRect.setAlpha(0f);
        scene.attachChild(indicatorRect);
        // x 470 is the divider at 410 plus the options column's itemX of 60, so the panel lines up
        // with the option rows.
        avatarPanel = new Rectangle(470, 108, 720, 250, getVertexBufferObjectManager());
        scene.attachChild(avatarPanel);
        // loadAvatar attaches its sprite to avatarPanel, so the panel must exist first.
        loadAvatar();
        avatarPanel.setVisible(false);

        // Entities on the HUD stay fixed to the camera.
        hud = new HUD();
        camera.setHUD(hud);

        aboutPanel = new Rectangle(470, 108, 720, 250, getVertexBufferObjectManager());
        scene.attachChild(aboutPanel);
        versionText = new Text(0, 0, largeFont, "", 100, new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());
        aboutIconSprite = new Sprite(260, 0, 200, 200, iconRegion,
                getVertexBufferObjectManager());
        aboutPanel.attachChild(versionText);
        aboutPanel.attachChild(aboutIconSprite);
        aboutPanel.setVisible(false);

        settingsIconSprite = new Sprite(68, 28, 45, 45, settingsIconRegion, vertexBufferManager);
        settingsIconSprite.setColor(1f, 1f, 1f);
        scene.attachChild(settingsIconSprite);
        systemSettingsText = new Text(0f, 0f, largeFont, "System Settings", 100, new TextOptions(HorizontalAlign.LEFT), vertexBufferManager);
        systemSettingsText.setColor(1f, 1f, 1f);
        // Places the title 18 px right of the 45-px icon and centers it vertically on the icon. As
        // the icon's child, it moves with the icon.
        systemSettingsText.setPosition(settingsIconSprite.getWidth() + 18f, (settingsIconSprite.getHeight() - systemSettingsText.getHeight()) / 2);
        settingsIconSprite.attachChild(systemSettingsText);

        // Frame lines at y 87 and 647, plus a divider at x 410 between the two columns.
        // applyThemeColors recolors all three when the line flag is on.
        bottomLine = new Line(30f, 647f, 1250f, 647f, 1, vertexBufferManager);
        bottomLine.setColor(0, 1f, 0);
        scene.attachChild(bottomLine);

        topLine = new Line(30f, 87f, 1250f, 87f, 1, vertexBufferManager);
        topLine.setColor(0, 1f, 0);
        scene.attachChild(topLine);

        dividerLine = new Line(410f, 108f, 410f, 627f, 1, vertexBufferManager);
        dividerLine.setColor(0, 1f, 0);
        scene.attachChild(dividerLine);

        controllerAPanel = new ControllerAPanel(this, vertexBufferManager, scene);
        controllerAPanel.setVisible(false);
        scene.attachChild(controllerAPanel);
        // Each pill gets a left cap at negative x, a right cap at x equal to the pill's width, an
        // icon centered vertically, and a label 10 px past the icon.
        controllerALeftSide = new Sprite(-sideLeftRegion.getWidth(), 0, 0, sideLeftRegion.getHeight(), sideLeftRegion,
                vertexBufferManager);
        controllerAPanel.attachChild(controllerALeftSide);
        controllerARightSide = new Sprite(0, 0, 0, sideRightRegion.getHeight(), sideRightRegion,
                vertexBufferManager);
        controllerAPanel.attachChild(controllerARightSide);
        controllerAIcon = new Sprite(0, 0, controllerARegion, vertexBufferManager);
        controllerAIcon.setY((controllerAPanel.getHeight() - controllerAIcon.getHeight()) / 2);
        controllerAPanel.attachChild(controllerAIcon);
        controllerALabel = new Text(10f + controllerAIcon.getWidth(), 13f, smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), vertexBufferManager);
        controllerAPanel.attachChild(controllerALabel);

        controllerBPanel = new ControllerBPanel(this, vertexBufferManager, scene);
        controllerBPanel.setVisible(false);
        scene.attachChild(controllerBPanel);
        controllerBLeftSide = new Sprite(-sideLeftRegion.getWidth(), 0, 0, sideLeftRegion.getHeight(), sideLeftRegion,
                vertexBufferManager);
        controllerBPanel.attachChild(controllerBLeftSide);
        controllerBRightSide = new Sprite(0, 0, 0, sideRightRegion.getHeight(), sideRightRegion,
                vertexBufferManager);
        controllerBPanel.attachChild(controllerBRightSide);
        controllerBIcon = new Sprite(0, 0, controllerBRegion, vertexBufferManager);
        controllerBIcon.setY((controllerBPanel.getHeight() - controllerBIcon.getHeight()) / 2);
        controllerBPanel.attachChild(controllerBIcon);
        controllerBLabel = new Text(10f + controllerBIcon.getWidth(), 13f, smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), vertexBufferManager);
        controllerBPanel.attachChild(controllerBLabel);

        leftCursorSprite = new Sprite(0, 0, leftCursorRegion, vertexBufferManager);
        scene.attachChild(leftCursorSprite);
        rightCursorSprite = new Sprite(0, 0, rightCursorRegion, vertexBufferManager);
        scene.attachChild(rightCursorSprite);

        // The OK pill is right-aligned to x = 1240. Its width is 10 plus the icon and label
        // widths, and the 21-px left cap sits outside it at negative x.
        if (!controllerAPanel.isVisible()) {
            controllerAPanel.setVisible(true);
            controllerALabel.setText("OK");
            controllerARightSide.setWidth(21f);
            controllerALeftSide.setWidth(21f);
            controllerAPanel.setWidth(10f + controllerAIcon.getWidth() + controllerALabel.getWidth());
            controllerAPanel.setX(1240f - controllerAPanel.getWidth() - controllerALeftSide.getWidth());
            controllerARightSide.setX(controllerAPanel.getWidth());
            scene.registerTouchArea(controllerAPanel);
            setControllerAHighlight(false);
        }

        // Back sits to the left of OK with the same layout. For example, with 40-wide icons and
        // labels 30 wide for OK and 60 for Back, OK is 80 wide at x 1240 - 80 - 21 = 1139. Back is
        // 110 wide at x 1139 - 21 - 110 - 21 - 21 = 987, so its right cap ends at 1118, exactly
        // where OK's left cap begins.
        if (!controllerBPanel.isVisible()) {
            controllerBPanel.setVisible(true);
            controllerBLabel.setText("Back");
            controllerBRightSide.setWidth(21f);
            controllerBLeftSide.setWidth(21f);
            controllerBPanel.setWidth(10f + controllerBIcon.getWidth() + controllerBLabel.getWidth());
            if (controllerAPanel.getWidth() == 0) {
                controllerBPanel.setX(1240f - controllerAPanel.getWidth() - controllerALeftSide.getWidth() - controllerBPanel.getWidth() - controllerBRightSide.getWidth());
            } else {
                controllerBPanel.setX(1240f - controllerAPanel.getWidth() - controllerALeftSide.getWidth() - controllerBPanel.getWidth() - controllerBLeftSide.getWidth() - controllerBRightSide.getWidth());
            }
            controllerBRightSide.setX(controllerBPanel.getWidth());
            scene.registerTouchArea(controllerBPanel);
            setControllerBHighlight(false);
            Log.e("ShowControllerB", controllerAPanel.getWidth() + ", " + controllerALeftSide.getWidth() + ", " + controllerBPanel.getWidth() + ", " + controllerBLeftSide.getWidth() + ", " + controllerBRightSide.getWidth());
        }

        // The five color lists must be loaded before the menus are built and before
        // applyThemeColors runs. That method writes all five lists back to disk, so running
        // it first would overwrite the stored colors with the defaults. A missing file makes
        // loadList return null and addAll throw, which lands in the catch.
        try {
            selectorColors.clear();
            selectorColors.addAll(loadList("SelectorColorArray"));
            fontColors.clear();
            fontColors.addAll(loadList("FontColorArray"));
            lineColors.clear();
            lineColors.addAll(loadList("LineColorArray"));
            applicationTitleColors.clear();
            applicationTitleColors.addAll(loadList("ApplicationTitleColorArray"));
            applicationBackgroundColors.clear();
            applicationBackgroundColors.addAll(loadList("ApplicationBackgroundColorArray"));
        } catch (final java.lang.Exception e) {
            // The catch appends without clearing first. Only indexes 0 to 4 are read, so a list
            // that already holds five values keeps them in front, while a list emptied just before
            // the failing read gets exactly these defaults.
            selectorColors.addAll(Arrays.asList(0f, 1f, 1f, 1f, 1f));
            fontColors.addAll(Arrays.asList(1f, 1f, 1f, 1f, 1f));
            lineColors.addAll(Arrays.asList(1f, 1f, 1f, 1f, 1f));
            applicationTitleColors.addAll(Arrays.asList(1f, 0.102f, 0.741f, 1f, 1f));
            applicationBackgroundColors.addAll(Arrays.asList(1f, 0f, 0f, 0f, 0f));
        }

        // Volume popup parts on the HUD, all hidden here: a 420x90 black backing at 0.9 alpha, the
        // volume image over it, and a 272x6 bar at (110, 42).
        popupBackground = new Rectangle(0, 0, 420f, 90f, vertexBufferManager);
        popupBackground.setVisible(false);
        popupBackground.setColor(0, 0, 0);
        popupBackground.setAlpha(0.9f);
        hud.attachChild(popupBackground);

        volumePopupSprite = new Sprite(0f, 0f, 420f, 90f, volumeIconRegion,
                vertexBufferManager);
        volumePopupSprite.setVisible(false);
        hud.attachChild(volumePopupSprite);
        adjustBarSprite = new Sprite(140f - 30f, 52f - 10f, 272f, 6f, adjustBarRegion,
                vertexBufferManager);
        adjustBarSprite.setColor(1f, 1f, 1f);
        adjustBarSprite.setVisible(false);
        hud.attachChild(adjustBarSprite);

        // Status icon near the bottom-left, 52 px above the camera's bottom edge. updateIdleLock
        // picks its tile.
        controllerStatusSprite = new TiledSprite(55f, 720 - 52, controllerStatusRegion, getVertexBufferObjectManager());
        hud.attachChild(controllerStatusSprite);

        // Draws or clears the wallpaper only once the scene exists, so applyBackground can attach
        // the picture and sort it below everything else.
        if (settingsWallpaperEnabled) {
            applyBackground();
        } else {
            try {
                backgroundSprite.detachSelf();
                backgroundAtlas.unload();
            } catch (Exception e) {
                e.printStackTrace();
            }
            scene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
        }

        // Left column starting at x 0. The 410 matches the divider's x, and its callbacks go to a
        // TaggedWrapper built with this activity.
        settingsMenu = new ListMenuView(
                scene, 0f,
                410, screenHeight,
                screenWidth, getVertexBufferObjectManager(),
                new TaggedWrapper(this, 12));
        scene.registerTouchArea(settingsMenu);
        scene.attachChild(settingsMenu);
        settingsMenu.itemX = 80;
        settingsMenu.firstItemY = 20;
        settingsMenu.bottomPadding = 20;
        // Spacing is half the first item's offset: 20 / 2 = 10.
        settingsMenu.itemSpacing = settingsMenu.firstItemY / 2;
        // Six category rows, 300x70 at 0.7 alpha. The order of this loop fixes the index that
        // currentMenu and buildMenu use.
        for (int a = 0; a < 6; a++) {
            menuRects.add(new Rectangle(0, 0, 300, 70, this.getVertexBufferObjectManager()));
            menuRects.get(a).setTag(a);
            menuRects.get(a).setColor(0.1765f, 0.1765f, 0.1765f, 0.7f);
            settingsMenu.addItem(menuRects.get(a));
            settingsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
            if (a == 0) {
                settingsMenu.setItemLabelLeft(a, "User");
            } else if (a == 1) {
                settingsMenu.setItemLabelLeft(a, "Applications");
            } else if (a == 2) {
                settingsMenu.setItemLabelLeft(a, "Themes");
            } else if (a == 3) {
                settingsMenu.setItemLabelLeft(a, "Display");
            } else if (a == 4) {
                settingsMenu.setItemLabelLeft(a, "Phone Settings");
            } else if (a == 5) {
                settingsMenu.setItemLabelLeft(a, "About");
            }
        }
        // Right column starting at the divider's x of 410. buildMenu adds its rows.
        optionsMenu = new ListMenuView(
                scene, 410f,
                720 + 150, screenHeight,
                screenWidth, getVertexBufferObjectManager(),
                new TaggedDelegate(this, 14));
        scene.attachChild(optionsMenu);
        optionsMenu.itemX = 60;
        optionsMenu.firstItemY = 20;
        optionsMenu.bottomPadding = 20;
        optionsMenu.itemSpacing = optionsMenu.firstItemY / 2;
        scene.registerTouchArea(optionsMenu);

        // Runs only now because it touches the cursors, the pills, the lines and settingsMenu's
        // highlight.
        applyThemeColors();
        if (selectorColors.get(0) == 1f) {
            settingsMenu.setItemLabelColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), 2);
        } else {
            settingsMenu.setItemLabelColor(0f, 1f, 0.7764f, 2);
        }
        leftCursorSprite.setVisible(true);
        rightCursorSprite.setVisible(false);
        // The cursor starts on the first category.
        leftCursorSprite.setPosition(menuRects.get(0).getX() - 5, menuRects.get(0).getY() + 88 - 5);
        // Builds category 0 first; the branches below may replace it with another category.
        buildMenu(currentMenu);
        // The menus at -1 sit above the wallpaper at -2 and below the cursors, lines and pills at
        // the default 0.
        settingsMenu.setZIndex(-1);
        optionsMenu.setZIndex(-1);
        scene.sortChildren();
        // After restartActivity, the screen reopens on Display with the right cursor on its first
        // row. The flag is cleared in memory and in preferences, so later starts open normally.
        if (reload) {
            currentMenu = 3;
            buildMenu(currentMenu);
            focusArea = 2;
            // Without MainActivity.launchFlag both cursors start hidden, and focusArea 2 makes the
            // first OK press reveal the right one.
            if (MainActivity.launchFlag) {
                leftCursorSprite.setVisible(false);
                rightCursorSprite.setVisible(true);
            } else {
                leftCursorSprite.setVisible(false);
                rightCursorSprite.setVisible(false);
            }
            selectedOption = 0;
            rightCursorSprite.setPosition(optionRects.get(0).getX() + 410 - 5, optionRects.get(selectedOption).getY() + 88 - 5);
            reload = false;
            preferencesEditor.putBoolean("reload", false);
            preferencesEditor.apply();
        } else if (MainActivity.customizeList) {
            currentMenu = 1;
            buildMenu(currentMenu);
            focusArea = 2;
            if (MainActivity.launchFlag) {
                leftCursorSprite.setVisible(false);
                rightCursorSprite.setVisible(true);
            } else {
                leftCursorSprite.setVisible(false);
                rightCursorSprite.setVisible(false);
            }
            selectedOption = 4;
            rightCursorSprite.setPosition(optionRects.get(4).getX() + 410 - 5, optionRects.get(selectedOption).getY() + 88 - 5);
        }

        // Sets the status tile right away and counts one idle call.
        updateIdleLock();

        // Repeats every second for the scene's lifetime, calling an UpdateTimerCallback built with
        // this activity.
        TimerHandler timerHandler = new TimerHandler(1.0f, true, new UpdateTimerCallback(this));
        scene.registerUpdateHandler(timerHandler);
        sceneCallback.onCreateSceneFinished(scene);
    }

    /**
     * Every key press is handed to the update thread with 0 and reported as handled, so the system
     * acts on none of them, Back and volume keys included. Key releases are passed with 1 and
     * returned as unhandled.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        Log.i("KEYCODE", "DOWN = "+ keyCode);
        runOnUpdateThread(new SettingsKeyEventTask(this, keyCode, 0));
        return true;
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        runOnUpdateThread(new SettingsKeyEventTask(this, keyCode, 1));
        return false;
    }

    /**
     * Reapplies the hidden, sticky immersive bars, which the system can drop when the window
     * changes.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Log.e("SettingOnResume", "OK5");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        overridePendingTransition(0, 0);
    }

    /**
     * Nothing is added here; onCreateScene builds the whole scene.
     */
    @Override
    public final void onPopulateScene(final Scene pScene, final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
        Log.e("SettingOnResume", "OK5");
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    /**
     * Every resume posts the purchase query, SettingsDialogTask with code 4. Any exception thrown
     * while posting is rethrown as an unchecked exception.
     */
    @Override
    public final synchronized void onResume() {
        super.onResume();
        Log.e("SettingOnResume", "OK");
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        try {
            logSettings("QueryPurchases");
            runOnUiThread(new SettingsDialogTask(this, 4));
        } catch (final java.lang.Exception e) {
            throw new RuntimeException(e);
        }
        overridePendingTransition(0, 0);
    }

    /**
     * Builds the view in code: a FrameLayout filling the window, with the engine's
     * RenderSurfaceView filling it and anchored top and horizontally centered. mRenderSurfaceView
     * must be assigned because the base activity uses it to pause and resume rendering.
     */
    @Override
    public final void onSetContentView() {
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

    /**
     * Reapplies the immersive flags each time window focus changes, for example when a picker or
     * dialog returns.
     */
    @Override
    public final void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Same pattern as setAboutPanelVisible: showing makes the panel's fill transparent while the
     * avatar sprite stays drawn.
     */
    public final void setAvatarPanelVisible(boolean active) {
        if (active) {
            if (!avatarPanel.isVisible()) {
                avatarPanel.setAlpha(0f);
                avatarPanel.setVisible(true);
            }
        } else if (!active) {
            if (avatarPanel.isVisible()) {
                avatarPanel.setVisible(false);
            }
        }
    }

    /**
     * Applies the selector, font and line lists to the scene, then saves all five lists. A flag of
     * 0 leaves that part unchanged, except for the selector, where flag 0 starts the pulsing
     * Default cursor.
     */
    public final void applyThemeColors() {
        if (selectorColors.get(0) == 1f) {
            // Clearing the modifiers stops the pulse, so the fixed color stays.
            leftCursorSprite.clearEntityModifiers();
            rightCursorSprite.clearEntityModifiers();
            leftCursorSprite.setColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), selectorColors.get(4));
            rightCursorSprite.setColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), selectorColors.get(4));
            settingsMenu.selectionHighlight.setColor(selectorColors.get(1), selectorColors.get(2), selectorColors.get(3), selectorColors.get(4));
        } else {
            // Default: each cursor loops from white to (0.1372, 0.6353, 1) in 0.5 s and back in
            // 0.5 s.
            leftCursorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                        new ColorModifier(0.5f, 1f, 0.1372f, 1f, 0.6353f, 1f, 1f),
                        new ColorModifier(0.5f, 0.1372f, 1f, 0.6353f, 1f, 1f, 1f))));
            rightCursorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                        new ColorModifier(0.5f, 1f, 0.1372f, 1f, 0.6353f, 1f, 1f),
                        new ColorModifier(0.5f, 0.1372f, 1f, 0.6353f, 1f, 1f, 1f))));
            settingsMenu.selectionHighlight.setColor(0f, 1f, 1f, 1f);
        }
        // The font color also tints the pill icons and labels, the header icon and title, the
        // status icon, and all six category labels.
        if (fontColors.get(0) == 1f) {
            controllerAIcon.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), fontColors.get(4));
            controllerBIcon.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), fontColors.get(4));
            controllerALabel.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), fontColors.get(4));
            controllerBLabel.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), fontColors.get(4));
            systemSettingsText.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), fontColors.get(4));
            settingsIconSprite.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), fontColors.get(4));
            controllerStatusSprite.setColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), fontColors.get(4));
            for (int a = 0; a < 6; a++) {
                settingsMenu.setItemLabelColor(fontColors.get(1), fontColors.get(2), fontColors.get(3), a);
            }
        }
        if (lineColors.get(0) == 1f) {
            bottomLine.setColor(lineColors.get(1), lineColors.get(2), lineColors.get(3), lineColors.get(4));
            dividerLine.setColor(lineColors.get(1), lineColors.get(2), lineColors.get(3), lineColors.get(4));
            topLine.setColor(lineColors.get(1), lineColors.get(2), lineColors.get(3), lineColors.get(4));
        }
        // Saved on every call, so whatever the lists hold at this point becomes the stored theme.
        saveList("SelectorColorArray", selectorColors);
        saveList("FontColorArray", fontColors);
        saveList("LineColorArray", lineColors);
        saveList("ApplicationTitleColorArray", applicationTitleColors);
        saveList("ApplicationBackgroundColorArray", applicationBackgroundColors);
    }

    /**
     * Reads a Java-serialized ArrayList from the app's private file named key. Returns null when
     * the file is missing or cannot be read. applyBackground and onCreateScene pass the result to
     * addAll inside a try, so a null throws there and selects their defaults.
     */
    public final ArrayList loadList(final String key) {
        ArrayList loadedList = null;
        Log.i("LOAD STATUS", key);
        try {
            FileInputStream fileInputStream = openFileInput(key);
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            loadedList = (ArrayList) objectInputStream.readObject();
            objectInputStream.close();
            fileInputStream.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return loadedList;
    }

    /**
     * Lets any app that can supply an image answer. The result arrives as request 10 in
     * onActivityResult.
     */
    public final void openImagePicker() {
        Log.i("BEFORE BEFORE LOAD", "test 10");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 10);
        overridePendingTransition(0, 0);
    }

    /**
     * Stores reload before finishing, so the new instance opens the Display menu. The same intent
     * is restarted without animation, and finish is called first so this instance is already
     * closing.
     */
    public final void restartActivity() {
        reload = true;
        preferencesEditor.putBoolean("reload", true);
        preferencesEditor.apply();
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Replaces the private file named key with the serialized list, which loadList reads back.
     * Failures are only printed.
     */
    public final void saveList(final String key, final ArrayList list) {
        Log.i("SAVE STATUS", key);
        try {
            FileOutputStream fileOutputStream = openFileOutput(key, Context.MODE_PRIVATE);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(list);
            objectOutputStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as PNG to the private images directory under fileName, replacing any older
     * file. loadAvatar and applyBackground read from the same directory. PNG is lossless, so the
     * quality value of 100 is ignored.
     */
    public final void saveBitmap(Bitmap bitmapImage, String fileName) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("images", Context.MODE_PRIVATE);
        File imageFile = new File(directory, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        directory.getAbsolutePath();
    }
}
