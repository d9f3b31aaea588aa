/*
 * Lets the user pick, pan and blur a launcher wallpaper inside an AndEngine scene fixed at
 * 1280x720 camera units. onCreate reads a serialized float list (backgroundProperties) from
 * private storage. onCreateScene builds four pill-shaped buttons, the hint sprites and the HUD
 * widgets, then loadBackground draws either the image saved in the "images" folder or a plain grey
 * background. A picture picked through onActivityResult is written as a scaled PNG and a blurred
 * PNG to "tempimages", scrolling pans the oversized sprite, and the static button handlers toggle
 * blur, open the picker, leave, or save. Saving writes the list back and copies the temporary
 * files over the saved ones, while a one-second timer can lock the device through device admin.
 */
package ph.quaritia.nxlauncher;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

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
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.FileUtils;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

import unnamed.BitmapBlurUtil;
import unnamed.CrashReportHandler;
import unnamed.Dispatcher;
import unnamed.WallpaperKeyEventTask;
import unnamed.BlurButton;
import unnamed.BackButton;
import unnamed.WallpaperTouchArea;
import unnamed.AlbumButton;
import unnamed.HintHideTask;
import unnamed.LockTimerTask;
import unnamed.WallpaperTask;

public class WallpaperActivity extends BaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener{

	/**
	 * Taken in onCreate; onCreateScene builds every button, cap, icon and label with this manager.
	 */
	public VertexBufferObjectManager vertexBufferObjectManager;
	/**
	 * Taken again in onCreateResources; loadBackground builds each background sprite with this
	 * one.
	 */
	public VertexBufferObjectManager vertexBufferObjectManagerRef;
	/**
	 * Null until the first image is loaded. loadBackground treats a non-null atlas as the sign
	 * that an earlier backgroundSprite exists, which must be detached and its texture unloaded
	 * before a new atlas replaces this field.
	 */
	public BuildableBitmapTextureAtlas backgroundAtlas;
	/**
	 * Static, like backgroundSprite, so the show and hide methods and the static button handlers
	 * all reach the same scene.
	 */
	public static Scene scene;
	/**
	 * Static because onBlurButtonPressed and onSaveButtonPressed read it directly rather than
	 * through their activity argument. loadBackground replaces it on each image load, and its tag
	 * mirrors backgroundProperties index 3.
	 */
	public static Sprite backgroundSprite;
	public Line separatorLine;
	public Vibrator vibrator;
	/**
	 * Full-screen white rectangle at half alpha, shown with an aspect hint to dim the scene while
	 * input is locked.
	 */
	public Rectangle dimOverlay;
	private Handler handler = new Handler();
	public Camera camera;

	// Bitmap Pick
	public Bitmap pickedBitmap;
	/**
	 * Request code that onAlbumButtonPressed passes to startActivityForResult and onActivityResult
	 * matches.
	 */
	public static final int PICK_BITMAP = 20;
	/**
	 * When true, the next loadBackground skips showAspectHint and resets this flag to false.
	 * onBlurButtonPressed sets it, so switching between the blurred and plain copies does not show
	 * the hint again.
	 */
	public Boolean hintSuppressed = false;

	public HUD hud;

	// Device
	public boolean inputLocked = false;
	/**
	 * Checked with isAdminActive before onLockTimerTick calls lockNow; without active admin the
	 * counter keeps rising but nothing locks.
	 */
	public ComponentName adminComponent;
	public DevicePolicyManager devicePolicyManager;
	public AudioManager audioManager;
	/**
	 * Display pixels per camera unit, computed in onCreateScene; onScroll divides drag distances
	 * by these so the sprite follows the finger. On a 1920x1080 display both are 1.5, so a
	 * 150-pixel drag moves the sprite 100 units.
	 */
	public float scaleX;
	public float scaleY;

	/**
	 * Created in onCreateScene with this activity as its listener and fed every scene touch by
	 * onSceneTouchEvent.
	 */
	public SurfaceScrollDetector scrollDetector;

	//Background Variables

	public final ArrayList selectorColors = new ArrayList<Float>(Arrays.asList(0f, 1f, 1f, 1f, 1f));
	/**
	 * Each of these colour lists holds five floats: index 0 is a flag, and the colour is applied
	 * only when it equals 1, while indices 1 to 4 are the red, green, blue and alpha passed to
	 * setColor. onCreateScene refills them from files. In this class only fontColors and
	 * lineColors are applied.
	 */
	public final ArrayList fontColors = new ArrayList<Float>(Arrays.asList(1f, 1f, 1f, 1f, 1f));
	public final ArrayList lineColors = new ArrayList<Float>(Arrays.asList(1f, 1f, 1f, 1f, 1f));
	public final ArrayList backgroundColors = new ArrayList<Float>(Arrays.asList(1f, 0f, 0f, 0f, 0f));
	public final ArrayList titleColors = new ArrayList<Float>(Arrays.asList(1f, 0.102f, 0.741f, 1f, 1f));
	public Boolean actionKeyHeld = false;

	/**
	 * Panel, banner and bar live on the HUD, so they stay fixed to the camera; all three start
	 * hidden.
	 */
	public Rectangle infoBackground;
	public Sprite infoBanner;
	public Sprite infoProgressBar;

	/**
	 * Remote-control instructions, made visible in onCreateScene only when isTelevision is true.
	 */
	public Text remoteHintText;

	/**
	 * Set when the picker is launched and cleared at the end of onActivityResult whatever the
	 * result, so a second press cannot open another picker while one is pending.
	 */
	public boolean pickerOpen = false;

	//Touch Controller
	public BuildableBitmapTextureAtlas uiAtlas;
	/**
	 * Two tiles stacked vertically; onLockTimerTick shows tile 1 when MainActivity.launchFlag is
	 * true and tile 0 when it is false.
	 */
	public TiledTextureRegion controllerStatusRegion;
	public TiledSprite controllerStatusSprite;
	public TextureRegion fitRegion;
	public TextureRegion panYRegion;
	public TextureRegion panXRegion;
	public TextureRegion touchControllerARegion;
	public TextureRegion touchControllerBRegion;
	public TextureRegion touchControllerPlusRegion;
	public TextureRegion touchControllerMinusRegion;
	public TextureRegion touchControllerSideLeftRegion;
	public TextureRegion touchControllerSideRightRegion;
	public TextureRegion notificationVolumeRegion;
	public TextureRegion adjustBarRegion;

	/**
	 * Centred hint images chosen by showAspectHint: fit for an exact 16:9 image, panY for vertical
	 * overflow, panX for horizontal overflow.
	 */
	public Sprite fitHintSprite;
	public Sprite panYHintSprite;
	public Sprite panXHintSprite;

	//Fonts
	public Font smallFont;
	/**
	 * The same font file as smallFont at 45 pixels instead of 28; only the remote hint text uses
	 * it.
	 */
	public Font largeFont;

	//Sounds
	public Sound selectSound;
	/**
	 * selectSound plays for blur, album and save, and this one plays for back. Both are skipped on
	 * TV devices or when MainActivity.soundEffectsEnabled is false, and both stay null if loading
	 * failed.
	 */
	public Sound backSound;

	/**
	 * Cached in onCreateResources; loadBackground creates every background atlas with it.
	 */
	public TextureManager textureManager;


	//Interface
	public WallpaperTouchArea saveButton;
	/**
	 * Each button is a touch area whose width is the icon width plus 10 plus the label width, with
	 * left and right cap sprites hanging outside that width as children. The hide steps set the
	 * button and its caps to width 0, which lets the show methods stack the visible buttons
	 * leftward from the right margin.
	 */
	public BlurButton blurButton;
	public BackButton backButton;
	public AlbumButton albumButton;
	public Sprite blurIcon;
	public Sprite backIcon;
	public Sprite saveIcon;
	public Sprite albumIcon;
	public Sprite blurLeftSide;
	public Sprite blurRightSide;
	public Sprite backLeftSide;
	public Sprite backRightSide;
	public Sprite saveLeftSide;
	public Sprite saveRightSide;
	public Sprite albumLeftSide;
	public Sprite albumRightSide;
	public Text blurLabel;
	public Text backLabel;
	public Text saveLabel;
	public Text albumLabel;
	// 0: background set, 1/2: sprite position, 3: blur tag, 9: image taken from the temporary folder
	public ArrayList<Float> backgroundProperties = new ArrayList<Float>(Arrays.asList(0f, 0f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f));

	/**
	 * Incremented by each onLockTimerTick and reset to 0 only when the device is locked.
	 */
	public int lockCounter = 0;
	/**
	 * Taken from the intent extra LOCKTIME, 60 when absent; the device locks once lockCounter
	 * exceeds it.
	 */
	public int lockTimeSeconds = 60;

	/**
	 * Runs before the engine callbacks. It installs a crash handler given the files directory
	 * path, hides the system bars, reads the lock time and the system services, and loads
	 * backgroundProperties, so that loadBackground in onCreateScene knows whether an image has
	 * been saved.
	 */
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(getFilesDir().toString()));

		// Immersive sticky mode hides both the navigation and status bars; onPause, onResume and
		// onWindowFocusChanged reapply the same flags.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

		// Passing zero for both animation resources turns off the transition into this activity.
		overridePendingTransition(0, 0);

		try {
			lockTimeSeconds = getIntent().getIntExtra("LOCKTIME", 60);
		} catch (Exception e) {
			e.printStackTrace();
		}

		audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		devicePolicyManager = (DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, DeviceAdmin.class);

		// loadArrayFromFile catches its own errors and returns null, so a missing or unreadable
		// file shows up here as a NullPointerException from addAll, and the catch swaps in the
		// fallback list. That fallback has index 0 at 0, so loadBackground draws the plain grey
		// background and reads no image.
		backgroundProperties.clear();
		try {
			backgroundProperties.addAll(loadArrayFromFile("BackgroundPropertiesArray"));
		} catch (Exception e) {
			e.printStackTrace();
			backgroundProperties = new ArrayList<Float>(Arrays.asList(0f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f, 0f));
		}



		// Placed after super.onCreate, which creates the engine that supplies this manager.
		this.vertexBufferObjectManager = this.getVertexBufferObjectManager();

	}

	/**
	 * Steps the engine at a fixed 60 updates per second.
	 */
	@Override
	public final Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new FixedStepEngine(pEngineOptions, 60);
	}

	/**
	 * The camera spans 1280x720 units, which every layout constant in this class assumes. With
	 * MainActivity.displayMode at 10000 the view is stretched to fill the screen, and with 10001
	 * it keeps a 16:9 ratio on screens of other shapes.
	 */
	@Override
	public final EngineOptions onCreateEngineOptions() {
		this.camera = new Camera(0,0,1280,720);

		EngineOptions engineOptions = null;

		if(MainActivity.displayMode == 10000) {
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.camera);
		} else if(MainActivity.displayMode == 10001) {
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(1280/720f), this.camera);
		}

		// Sound must be enabled for the engine's sound manager to be available to SoundFactory in
		// onCreateResources. Multi-touch is requested and the screen is kept on.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	/**
	 * Loads every texture, font and sound before onCreateScene runs; the callback at the end lets
	 * the engine go on to scene creation.
	 */
	@Override
	public final void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		FontFactory.setAssetBasePath("font/");

		// One 2048x2048 atlas holds all twelve UI images. Regions get their places only when build
		// runs, so every createFromAsset call must come before build and load.
		this.uiAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		this.controllerStatusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.uiAtlas, this, "ControllerStatus.png", 1, 2);
		this.fitRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "Fit.png");
		this.panYRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "PanY.png");
		this.panXRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "PanX.png");
		this.touchControllerARegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerA.png");
		this.touchControllerBRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerB.png");
		this.touchControllerPlusRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerPlus.png");
		this.touchControllerMinusRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerMinus.png");
		this.touchControllerSideLeftRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerSideLeft.png");
		this.touchControllerSideRightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerSideRight.png");
		this.notificationVolumeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "NotificationVolume.png");
		this.adjustBarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "AdjustBar.png");

		try {
			// The three 1-pixel values add border, spacing and padding around each region so that
			// bilinear filtering does not sample a neighbouring image. A build failure is only
			// logged.
			this.uiAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			this.uiAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		this.textureManager = this.getTextureManager();

		this.vertexBufferObjectManagerRef = this.getVertexBufferObjectManager();

		// Both fonts are antialiased and white, so setColor can later tint the labels to any
		// colour.
		this.smallFont = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 512, 512, TextureOptions.BILINEAR, getAssets(), "font.otf", 28, true, Color.WHITE);
		this.smallFont.load();

		this.largeFont = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 512, 512, TextureOptions.BILINEAR, getAssets(), "font.otf", 45, true, Color.WHITE);
		this.largeFont.load();

		try {
			this.selectSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "select.mp3");
			this.backSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "back.mp3");

		} catch (final IOException e) {
			Debug.e(e);

		}

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Shows the save button to the left of blur and back. The caps get 21 units each, and the
	 * width is icon plus 10 plus label, matching the label offset used in onCreateScene. Example
	 * with blur 120, back 110, save 100 and 21 per cap: 1240-120-21-110-21-21-100-21-21 = 805.
	 */
	public final void showSaveButton(String name) {
		if(!this.saveButton.isVisible()) {
			this.saveButton.setVisible(true);
			this.saveLabel.setText("Save");
			this.saveRightSide.setWidth(21);
			this.saveLeftSide.setWidth(21);
			this.saveButton.setWidth(this.saveIcon.getWidth() + 10 + this.saveLabel.getWidth());
			// Reads the current widths of blur and back, so it depends on those two being shown
			// first, as loadBackground does. When blur has no width, save's own left cap is left
			// out of the subtraction.
			if(blurButton.getWidth() != 0 && (blurButton.getWidth() != 0 || this.backButton.getWidth() != 0)) {
				this.saveButton.setX(1240 - this.blurButton.getWidth() - this.blurLeftSide.getWidth() - this.backButton.getWidth() - this.backLeftSide.getWidth() - this.backRightSide.getWidth() - this.saveButton.getWidth() - this.saveLeftSide.getWidth() - this.saveRightSide.getWidth());
			} else {
				this.saveButton.setX(1240 - this.blurButton.getWidth() - this.blurLeftSide.getWidth() - this.backButton.getWidth() - this.backLeftSide.getWidth() - this.backRightSide.getWidth() - this.saveButton.getWidth() - this.saveRightSide.getWidth());
			}
			// The right cap is a child placed at the button's own width, so it sits on the right
			// edge; the left cap keeps the negative x given in onCreateScene.
			this.saveRightSide.setX(saveButton.getWidth());
			// Registered only while visible; the hide steps unregister it, so a hidden button
			// takes no touches.
			scene.registerTouchArea(this.saveButton);
			// Each show method starts its button unhighlighted.
			setSaveButtonActive(false);
		}
	}

	/**
	 * Same layout as showSaveButton one slot further left, subtracting the blur, back and save
	 * widths with their caps. When blur has no width, album's own left cap is left out.
	 */
	public final void showAlbumButton() {
		if(!this.albumButton.isVisible()) {
			this.albumButton.setVisible(true);
			this.albumLabel.setText("Album");
			this.albumRightSide.setWidth(21);
			this.albumLeftSide.setWidth(21);
			this.albumButton.setWidth(this.albumIcon.getWidth() + 10 + this.albumLabel.getWidth());
			if(blurButton.getWidth() != 0 && (blurButton.getWidth() != 0 || this.backButton.getWidth() != 0 || this.saveButton.getWidth() != 0)) {
				this.albumButton.setX(1240 - this.blurButton.getWidth() - this.blurLeftSide.getWidth() - this.backButton.getWidth() - this.backLeftSide.getWidth() - this.backRightSide.getWidth() - this.saveButton.getWidth() - this.saveLeftSide.getWidth() - this.saveRightSide.getWidth() - this.albumButton.getWidth() - this.albumLeftSide.getWidth() - this.albumRightSide.getWidth());
			} else {
				this.albumButton.setX(1240 - this.blurButton.getWidth() - this.blurLeftSide.getWidth() - this.backButton.getWidth() - this.backLeftSide.getWidth() - this.backRightSide.getWidth() - this.saveButton.getWidth() - this.saveLeftSide.getWidth() - this.saveRightSide.getWidth() - this.albumButton.getWidth() - this.albumRightSide.getWidth());
			}
			this.albumRightSide.setX(albumButton.getWidth());
			scene.registerTouchArea(this.albumButton);
			setAlbumButtonActive(false);
		}
	}

	/**
	 * Places back just left of blur. With blur 120, back 110 and 21 per cap, x =
	 * 1240-120-21-110-21-21 = 947. With blur at width 0, back's left cap is not subtracted, giving
	 * 1240-110-21 = 1109.
	 */
	public final void showBackButton() {
		if(!this.backButton.isVisible()) {
			this.backButton.setVisible(true);
			this.backLabel.setText("Back");
			this.backRightSide.setWidth(21);
			this.backLeftSide.setWidth(21);
			this.backButton.setWidth(this.backIcon.getWidth() + 10 + this.backLabel.getWidth());
			if(blurButton.getWidth() != 0) {
				this.backButton.setX(1240 - this.blurButton.getWidth() - this.blurLeftSide.getWidth() - this.backButton.getWidth() - this.backLeftSide.getWidth() - this.backRightSide.getWidth());
			} else {
				this.backButton.setX(1240 - this.blurButton.getWidth() - this.blurLeftSide.getWidth() - this.backButton.getWidth() - this.backRightSide.getWidth());
			}
			this.backRightSide.setX(backButton.getWidth());
			scene.registerTouchArea(this.backButton);
			setBackButtonActive(false);
			Log.e("ShowControllerB", blurButton.getWidth() + ", " + blurLeftSide.getWidth() + ", " + backButton.getWidth() + ", " + backLeftSide.getWidth() + ", " + backRightSide.getWidth());
		}
	}

	/**
	 * Rightmost button. Its label is the name passed in, "Blur" or "Normal" from loadBackground,
	 * which names the mode a press switches to. With width 120 and a 21-unit left cap, x =
	 * 1240-120-21 = 1099.
	 */
	public final void showBlurButton(String name) {
		if(!this.blurButton.isVisible()) {
			this.blurButton.setVisible(true);
			this.blurLabel.setText(name);
			this.blurRightSide.setWidth(21);
			this.blurLeftSide.setWidth(21);
			this.blurButton.setWidth(this.blurIcon.getWidth() + 10 + this.blurLabel.getWidth());
			this.blurButton.setX(1240 - this.blurButton.getWidth() - this.blurLeftSide.getWidth());
			this.blurRightSide.setX(blurButton.getWidth());
			scene.registerTouchArea(this.blurButton);
			setBlurButtonActive(false);
		}
	}

	/**
	 * Unregisters the touch area first, then zeroes the button and cap widths so the layout sums
	 * in the show methods treat the button as absent. The isVisible guard makes repeated calls do
	 * nothing.
	 */
	public final void hideSaveButton() {
		if(this.saveButton.isVisible()) {
			scene.unregisterTouchArea(this.saveButton);
			this.saveButton.setVisible(false);
			this.saveButton.setWidth(0);
			this.saveRightSide.setWidth(0);
			this.saveLeftSide.setWidth(0);
			setSaveButtonActive(false);
		}
	}

	/**
	 * Zeroing the blur width sends the other show methods into their else branches.
	 */
	public final void hideBlurButton() {
		if(this.blurButton.isVisible()) {
			scene.unregisterTouchArea(this.blurButton);
			this.blurButton.setVisible(false);
			this.blurButton.setWidth(0);
			this.blurRightSide.setWidth(0);
			this.blurLeftSide.setWidth(0);
			setBlurButtonActive(false);
		}
	}


	/**
	 * Builds the scene graph once: the colour lists, the dim overlay, the hints, the status sprite
	 * and the four buttons with their caps, icons and labels, then the background, the separator,
	 * the timer, the scroll detector, the tinting and the HUD widgets. The buttons must exist
	 * before loadBackground runs, because it hides and shows them.
	 */
	@Override
	public final void onCreateScene(
			final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {

		this.scene = new Scene();

		final DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		display.getMetrics( dm );
		int height = dm.heightPixels;
		int width  = dm.widthPixels;

		// In this class only onScroll reads these ratios.
		scaleX = width / 1280f;
		scaleY = height / 720f;

		this.hud = new HUD();
		// The HUD is drawn above the scene and is not affected by sorting the scene's children.
		this.camera.setHUD(this.hud);

		// Each list is cleared before its file is read. If any file is missing, loadArrayFromFile
		// returns null and addAll throws, so control jumps to the catch, which appends the default
		// values to each of the five lists.
		try {
			this.selectorColors.clear();
			this.selectorColors.addAll(loadArrayFromFile("SelectorColorArray"));
			this.fontColors.clear();
			this.fontColors.addAll(loadArrayFromFile("FontColorArray"));
			this.lineColors.clear();
			this.lineColors.addAll(loadArrayFromFile("LineColorArray"));
			this.titleColors.clear();
			this.titleColors.addAll(loadArrayFromFile("ApplicationTitleColorArray"));
			this.backgroundColors.clear();
			this.backgroundColors.addAll(loadArrayFromFile("ApplicationBackgroundColorArray"));
		} catch (Exception e) {
			this.selectorColors.addAll(Arrays.asList(0f,1f,1f,1f,1f));
			this.fontColors.addAll(Arrays.asList(1f,1f,1f,1f,1f));
			this.lineColors.addAll(Arrays.asList(1f,1f,1f,1f,1f));
			this.titleColors.addAll(Arrays.asList(1f,0.102f,0.741f,1f,1f));
			this.backgroundColors.addAll(Arrays.asList(1f,0f,0f,0f,0f));
		}

		// Attached before the hint sprites, so at equal z-index the hints draw on top of the
		// overlay.
		this.dimOverlay = new Rectangle(0, 0, 1280, 720, this.getVertexBufferObjectManager());
		this.dimOverlay.setColor(1,1,1,0.5f);
		this.dimOverlay.setVisible(false);
		this.scene.attachChild(this.dimOverlay);

		this.fitHintSprite = new Sprite(0, 0, this.fitRegion, this.getVertexBufferObjectManager());
		// Centred by (1280 - width) / 2 and (720 - height) / 2 in camera units.
		this.fitHintSprite.setPosition((1280 - this.fitHintSprite.getWidth()) / 2, (720 - this.fitHintSprite.getHeight()) / 2);
		this.fitHintSprite.setVisible(false);
		this.scene.attachChild(this.fitHintSprite);

		this.panYHintSprite = new Sprite(0, 0, this.panYRegion, this.getVertexBufferObjectManager());
		this.panYHintSprite.setPosition((1280 - this.panYHintSprite.getWidth()) / 2, (720 - this.panYHintSprite.getHeight()) / 2);
		this.panYHintSprite.setVisible(false);
		this.scene.attachChild(this.panYHintSprite);

		this.panXHintSprite = new Sprite(0, 0, this.panXRegion, this.getVertexBufferObjectManager());
		this.panXHintSprite.setPosition((1280 - this.panXHintSprite.getWidth()) / 2, (720 - this.panXHintSprite.getHeight()) / 2);
		this.panXHintSprite.setVisible(false);
		this.scene.attachChild(this.panXHintSprite);

		// Bottom-left corner, below the separator line at y 647.
		this.controllerStatusSprite = new TiledSprite(55, 668, this.controllerStatusRegion, this.getVertexBufferObjectManager());
		this.scene.attachChild(this.controllerStatusSprite);

		this.blurButton = new BlurButton(this, this.vertexBufferObjectManager, this.scene);
		this.blurButton.setVisible(false);
		this.scene.attachChild(this.blurButton);

		// The left cap starts at x equal to minus the cap image width, so it hangs outside the
		// button. At width 0 it draws nothing until a show method gives it 21 units, and the right
		// cap below starts at width 0 too.
		this.blurLeftSide = new Sprite(-this.touchControllerSideLeftRegion.getWidth(), 0, 0, this.touchControllerSideLeftRegion.getHeight(), this.touchControllerSideLeftRegion, this.vertexBufferObjectManager);
		this.blurButton.attachChild(this.blurLeftSide);

		this.blurRightSide = new Sprite(0, 0, 0, this.touchControllerSideRightRegion.getHeight(), this.touchControllerSideRightRegion, this.vertexBufferObjectManager);
		this.blurButton.attachChild(this.blurRightSide);

		this.blurIcon = new Sprite(0, 0, this.touchControllerARegion, this.vertexBufferObjectManager);
		// Centres the icon vertically within the button height.
		this.blurIcon.setY(0 + (blurButton.getHeight() - this.blurIcon.getHeight()) / 2);
		this.blurButton.attachChild(this.blurIcon);

		// The x of icon width plus 10 is the same gap the show methods add when computing the
		// button width; the text can hold up to 100 characters.
		this.blurLabel = new Text(this.blurIcon.getWidth() + 10, 13, this.smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), this.vertexBufferObjectManager);
		this.blurButton.attachChild(this.blurLabel);

		// Back, save and album repeat the blur construction, with the B, plus and minus icons.
		this.backButton = new BackButton(this, this.vertexBufferObjectManager, this.scene);
		this.backButton.setVisible(false);
		this.scene.attachChild(this.backButton);

		this.backLeftSide = new Sprite(-this.touchControllerSideLeftRegion.getWidth(), 0, 0, this.touchControllerSideLeftRegion.getHeight(), this.touchControllerSideLeftRegion, this.vertexBufferObjectManager);
		this.backButton.attachChild(this.backLeftSide);

		this.backRightSide = new Sprite(0, 0, 0, this.touchControllerSideRightRegion.getHeight(), this.touchControllerSideRightRegion, this.vertexBufferObjectManager);
		this.backButton.attachChild(this.backRightSide);

		this.backIcon = new Sprite(0, 0, this.touchControllerBRegion, this.vertexBufferObjectManager);
		this.backIcon.setY(0 + (this.backButton.getHeight() - this.backIcon.getHeight()) / 2);
		this.backButton.attachChild(this.backIcon);

		this.backLabel = new Text(this.backIcon.getWidth() + 10, 13, this.smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), this.vertexBufferObjectManager);
		this.backButton.attachChild(this.backLabel);

		this.saveButton = new WallpaperTouchArea(this, this.vertexBufferObjectManager, this.scene);
		this.saveButton.setVisible(false);
		this.scene.attachChild(this.saveButton);

		this.saveLeftSide = new Sprite(-this.touchControllerSideLeftRegion.getWidth(), 0, 0, this.touchControllerSideLeftRegion.getHeight(), this.touchControllerSideLeftRegion, this.vertexBufferObjectManager);
		this.saveButton.attachChild(this.saveLeftSide);

		this.saveRightSide = new Sprite(0, 0, 0, this.touchControllerSideRightRegion.getHeight(), this.touchControllerSideRightRegion, this.vertexBufferObjectManager);
		this.saveButton.attachChild(this.saveRightSide);

		this.saveIcon = new Sprite(0, 0, this.touchControllerPlusRegion, this.vertexBufferObjectManager);
		this.saveIcon.setY(0 + (this.saveButton.getHeight() - this.saveIcon.getHeight()) / 2);
		this.saveButton.attachChild(this.saveIcon);

		this.saveLabel = new Text(this.saveIcon.getWidth() + 10, 13, this.smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), this.vertexBufferObjectManager);
		this.saveButton.attachChild(this.saveLabel);

		this.albumButton = new AlbumButton(this, this.vertexBufferObjectManager, this.scene);
		this.albumButton.setVisible(false);
		this.scene.attachChild(this.albumButton);

		this.albumLeftSide = new Sprite(-this.touchControllerSideLeftRegion.getWidth(), 0, 0, this.touchControllerSideLeftRegion.getHeight(), this.touchControllerSideLeftRegion, this.vertexBufferObjectManager);
		this.albumButton.attachChild(this.albumLeftSide);

		this.albumRightSide = new Sprite(0, 0, 0, this.touchControllerSideRightRegion.getHeight(), this.touchControllerSideRightRegion, this.vertexBufferObjectManager);
		this.albumButton.attachChild(this.albumRightSide);

		this.albumIcon = new Sprite(0, 0, this.touchControllerMinusRegion, this.vertexBufferObjectManager);
		this.albumIcon.setY(0 + (this.albumButton.getHeight() - this.albumIcon.getHeight()) / 2);
		this.albumButton.attachChild(this.albumIcon);

		this.albumLabel = new Text(this.albumIcon.getWidth() + 10, 13, this.smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), this.vertexBufferObjectManager);
		this.albumButton.attachChild(this.albumLabel);

		// Index 9 at 0 marks the shown image as the saved one, so a blur toggle reloads from
		// "images" and not "tempimages".
		this.backgroundProperties.set(9, 0f);
		this.loadBackground("current");

		this.separatorLine = new Line(30, 647, 1250, 647, 1, this.vertexBufferObjectManager);
		this.separatorLine.setColor(1, 1, 1);
		this.separatorLine.setVisible(true);
		this.scene.attachChild(this.separatorLine);

		// Scene touches that no button consumes reach onSceneTouchEvent. Binding on action down
		// keeps a drag that began on a button with that button.
		scene.setOnSceneTouchListener(this);
		scene.setTouchAreaBindingOnActionDownEnabled(true);

		// Called once here so the status tile is right before the first tick. The TimerHandler
		// then runs LockTimerTask every second, repeating.
		onLockTimerTick();
		LockTimerTask lockTimerTask = new LockTimerTask(this);
		TimerHandler lockTimerHandler = new TimerHandler(1f, true, lockTimerTask);
		scene.registerUpdateHandler(lockTimerHandler);
		scrollDetector = new SurfaceScrollDetector(this);

		// Applies the stored font colour to the icons, labels and status sprite. The button
		// backgrounds stay under the set...Active methods.
		if((Float) this.fontColors.get(0) == 1) {
			this.blurIcon.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.backIcon.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.saveIcon.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.albumIcon.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.blurLabel.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.backLabel.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.saveLabel.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.albumLabel.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
			this.controllerStatusSprite.setColor((Float) this.fontColors.get(1),(Float) this.fontColors.get(2),(Float) this.fontColors.get(3), (Float) this.fontColors.get(4));
		}
		if((Float) this.lineColors.get(0) == 1) {
			this.separatorLine.setColor((Float) this.lineColors.get(1),(Float) this.lineColors.get(2),(Float) this.lineColors.get(3), (Float) this.lineColors.get(4));
		}

		// A 420x90 black panel at 90% opacity sits at the HUD origin, the banner has the same
		// size, and the bar is 272x6 at (110, 42).
		this.infoBackground = new Rectangle(0, 0, 420, 90, this.vertexBufferObjectManager);
		this.infoBackground.setVisible(false);
		this.infoBackground.setColor(0, 0, 0);
		this.infoBackground.setAlpha(0.9f);
		this.hud.attachChild(infoBackground);

		this.infoBanner = new Sprite(0, 0, 420, 90, this.notificationVolumeRegion, this.vertexBufferObjectManager);
		this.infoBanner.setVisible(false);
		this.hud.attachChild(this.infoBanner);

		this.infoProgressBar = new Sprite(110, 42, 272, 6, this.adjustBarRegion, this.vertexBufferObjectManager);
		this.infoProgressBar.setColor(1,1,1);
		this.infoProgressBar.setVisible(false);
		this.hud.attachChild(this.infoProgressBar);

		this.remoteHintText = new Text(0, 0, this.largeFont, "FOR ANDROID TV USING REMOTE:\n\n    - Press LEFT to select wallpaper from the album\n    - Press RIGHT to save.", 100, new TextOptions(HorizontalAlign.LEFT), this.vertexBufferObjectManager);
		this.remoteHintText.setVisible(false);
		// Centred from the text's measured size, which is known only after the Text is built.
		this.remoteHintText.setPosition((1280 - remoteHintText.getWidth()) / 2,
				(720 - remoteHintText.getHeight()) / 2);
		this.hud.attachChild(this.remoteHintText);

		if(isTelevision()) {
			this.remoteHintText.setVisible(true);
		}


		// Hands the finished scene to the engine; nothing is drawn before this call.
		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}

	/**
	 * Picks a hint from the image's aspect ratio, using the same thresholds loadBackground uses
	 * for sizing. Each branch dims the scene, sets inputLocked so the buttons and scrolling ignore
	 * input, and registers a one-shot 3-second timer carrying a follow-up task.
	 */
	public final void showAspectHint(TextureRegion textureRegion) {
		Log.e("BACKVIEW"," = " + textureRegion.getWidth() / textureRegion.getHeight() + " " + 1.7777778f);
		// An exact float comparison with 16:9: 1920x1080 produces the same float quotient and
		// takes this branch, while 1920x1081 does not.
		if(textureRegion.getWidth() / textureRegion.getHeight() == 1.7777778f) {
			this.fitHintSprite.setVisible(true);
			this.dimOverlay.setVisible(true);
			inputLocked = true;
			this.mEngine.registerUpdateHandler(new TimerHandler(3.0f, new Dispatcher(this, 16)));
		} else if(textureRegion.getHeight() > textureRegion.getWidth() || textureRegion.getHeight() == textureRegion.getWidth()) {
			this.panYHintSprite.setVisible(true);
			this.panXHintSprite.setVisible(false);
			this.dimOverlay.setVisible(true);
			inputLocked = true;
			this.mEngine.registerUpdateHandler(new TimerHandler(3.0f, new HintHideTask(this, 13)));
		} else if(textureRegion.getHeight() < textureRegion.getWidth()) {
			// A landscape image taller than 16:9 overflows vertically: 1600x1000 has 1000 > 900
			// and shows panY, while 2000x1000 has 1000 < 1125 and shows panX.
			if((float) textureRegion.getHeight() > (float) textureRegion.getWidth() * (9f/16f)) {
				this.panYHintSprite.setVisible(true);
				this.panXHintSprite.setVisible(false);
			} else {
				this.panYHintSprite.setVisible(false);
				this.panXHintSprite.setVisible(true);
			}
			this.dimOverlay.setVisible(true);
			inputLocked = true;
			this.mEngine.registerUpdateHandler(new TimerHandler(3.0f, new HintHideTask(this, 13)));
		}
	}

	/**
	 * Updates the status tile and counts one tick toward the lock. With the default limit of 60,
	 * the lock fires when the counter reaches 61, and the count then restarts from 0.
	 */
	public final void onLockTimerTick() {

		if(MainActivity.launchFlag == true) {
			this.controllerStatusSprite.setCurrentTileIndex(1);
		} else if(MainActivity.launchFlag == false) {
			this.controllerStatusSprite.setCurrentTileIndex(0);
		}

		this.lockCounter += 1;
		Log.e("LockScreenCounter", lockCounter + "");
		if (devicePolicyManager.isAdminActive(adminComponent)) {
			if (this.lockCounter > lockTimeSeconds) {
				lockCounter = 0;
				devicePolicyManager.lockNow();
			}
		}
	}

	/**
	 * Scales the bitmap so its longer side becomes 2048, keeping the aspect ratio, which enlarges
	 * small images as well as shrinking large ones. 4000x3000 gives ratios 0.512 and 0.683; the
	 * smaller, 0.512, yields 2048x1536. 1000x500 gives 2.048, which yields 2048x1024. 2048 matches
	 * the background atlas in loadBackground.
	 */
	public static Bitmap scaleBitmapToLimit(Bitmap originalBitmap) {

		final float imageLimitScaleRatioX = 2048/(float)originalBitmap.getWidth();
		final float imageLimitScaleRatioY = 2048/(float)originalBitmap.getHeight();

		final float imageLimitMinScaleRatio = Math.min(imageLimitScaleRatioX , imageLimitScaleRatioY);

		final int imageLimitScaledWidth = Math.round((originalBitmap.getWidth() * imageLimitMinScaleRatio));
		final int imageLimitScaledHeight = Math.round((originalBitmap.getHeight() * imageLimitMinScaleRatio));

		return Bitmap.createScaledBitmap(originalBitmap, imageLimitScaledWidth, imageLimitScaledHeight, true);

	}

	/**
	 * Rebuilds the background and the button row from backgroundProperties. Hiding all four
	 * buttons first lets the show calls at the end lay out the row again from scratch. Index 0
	 * chooses between an image and plain grey, an areaName of "current" reads "images" while any
	 * other value reads "tempimages", and index 3 chooses the blurred copy.
	 */
	public final void loadBackground(String areaName) {

		this.hideBlurButton();
		// Same steps as the hide methods, applied to back and album.
		if(this.backButton.isVisible()) {
			scene.unregisterTouchArea(this.backButton);
			this.backButton.setVisible(false);
			this.backButton.setWidth(0);
			this.backRightSide.setWidth(0);
			this.backLeftSide.setWidth(0);
			setBackButtonActive(false);
		}

		if(this.albumButton.isVisible()) {
			scene.unregisterTouchArea(this.albumButton);
			this.albumButton.setVisible(false);
			this.albumButton.setWidth(0);
			this.albumRightSide.setWidth(0);
			this.albumLeftSide.setWidth(0);
			setAlbumButtonActive(false);
		}

		this.hideSaveButton();

		if(backgroundProperties.get(0) == 1) {

			float backgroundScale;
			int scaledWidth = 0;
			int scaledHeight = 0;

			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			try {
				// The previous sprite leaves the scene and its texture is freed before the field
				// points to a new atlas.
				if (this.backgroundAtlas != null) {
					scene.unregisterTouchArea(this.backgroundSprite);
					this.backgroundSprite.detachSelf();
					this.backgroundAtlas.unload();
				}

				TextureRegion backgroundTexture;

				ContextWrapper cw = new ContextWrapper(getApplicationContext());

				File directory = null;

				if(areaName.equals("current")) {

					directory  = cw.getDir("images", Context.MODE_PRIVATE);

				} else {

					directory  = cw.getDir("tempimages", Context.MODE_PRIVATE);

				}

				File imageFile=new File(directory, "background");

				File blurImageFile=new File(directory, "backgroundblur");

				// A fresh 2048 atlas for the single image; the files onActivityResult writes are
				// at most 2048 on each side.
				this.backgroundAtlas = new BuildableBitmapTextureAtlas(this.textureManager, 2048, 2048, TextureOptions.BILINEAR);
				if((Float) backgroundProperties.get(3) == 0) {
					final IBitmapTextureAtlasSource textureSource = FileBitmapTextureAtlasSource.create(imageFile);
					backgroundTexture = TextureRegionFactory.createFromSource(this.backgroundAtlas, textureSource, 0, 0, false);
				} else {
					final IBitmapTextureAtlasSource blurTextureSource = FileBitmapTextureAtlasSource.create(blurImageFile);
					backgroundTexture = TextureRegionFactory.createFromSource(this.backgroundAtlas, blurTextureSource, 0, 0, false);
				}


				try {
					this.backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
					this.backgroundAtlas.load();
				} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
					Debug.e(e);
				}

				// A 16:9 image fills the screen exactly. Otherwise one side is set to the screen
				// size and the other is scaled, so the image covers 1280x720 and overflows on one
				// axis. 2048x1536 is scaled by 0.625 to 1280x960, leaving 240 to pan vertically.
				// 2048x1024 is flatter than 16:9, so it is scaled by 720/1024 to 1440x720, leaving
				// 160 to pan horizontally.
				float ratio = backgroundTexture.getHeight() / backgroundTexture.getWidth();

				if(ratio == 0.5625f) {
					scaledHeight = 720;
					scaledWidth = 1280;
				} else if(backgroundTexture.getHeight() > backgroundTexture.getWidth() || backgroundTexture.getHeight() == backgroundTexture.getWidth()) {
					backgroundScale = 1280f / (float) backgroundTexture.getWidth();
					scaledHeight = (int) (backgroundScale * (float) backgroundTexture.getHeight());
					scaledWidth = 1280;
				} else if(ratio != 0.5625f && backgroundTexture.getHeight() != backgroundTexture.getWidth()) {
					if(backgroundTexture.getHeight() < backgroundTexture.getWidth()) {
						if((float) backgroundTexture.getHeight() > (float) backgroundTexture.getWidth() * (9f/16f)) {
							backgroundScale = 1280f / (float) backgroundTexture.getWidth();
							scaledHeight = (int) (backgroundScale * (float) backgroundTexture.getHeight());
							scaledWidth = 1280;
						} else {
							backgroundScale = 720f / (float) backgroundTexture.getHeight();
							scaledWidth = (int) (backgroundScale * (float) backgroundTexture.getWidth());
							scaledHeight = 720;
						}
					}
				}

				// Positioned from indices 1 and 2, which onScroll and Save keep current, so a
				// reload keeps the pan.
				this.backgroundSprite = new Sprite(0, 0, scaledWidth, scaledHeight, backgroundTexture, this.vertexBufferObjectManagerRef);
				this.backgroundSprite.setPosition((float) backgroundProperties.get(1), (float) backgroundProperties.get(2));
				if(!hintSuppressed) {
					this.showAspectHint(backgroundTexture);
				} else {
					hintSuppressed = false;
				}
				this.scene.attachChild(this.backgroundSprite);
				// Attached last, the sprite would draw over everything; z-index -1 and
				// sortChildren put it behind the buttons, overlay and hints.
				this.backgroundSprite.setZIndex(-1);
				this.scene.sortChildren();

				// The tag mirrors index 3 for onSaveButtonPressed, and the blur label names the
				// other mode.
				if((Float) this.backgroundProperties.get(3) == 0) {
					this.backgroundSprite.setTag(0);
					this.showBlurButton("Blur");
				} else {
					this.backgroundSprite.setTag(1);
					this.showBlurButton("Normal");
				}

				// The order blur, back, save, album matters, because each show method reads the
				// widths of the buttons to its right.
				this.showBackButton();
				this.showSaveButton("Save");
				this.showAlbumButton();

			} catch (final IllegalArgumentException ex) {
				// If either exception is thrown before the show calls, the buttons hidden at the
				// start stay hidden.
				ex.printStackTrace();
			} catch (final IllegalStateException ex) {
				ex.printStackTrace();
			}


		} else {
			// No saved image: grey background, and only back and album are shown.
			this.scene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
			this.hideBlurButton();
			this.showBackButton();
			this.hideSaveButton();
			this.showAlbumButton();
		}
	}

	/**
	 * Writes the bitmap as a PNG into "tempimages" under the given name, replacing any earlier
	 * file. loadBackground reads "background" and "backgroundblur" from there when areaName is not
	 * "current". PNG is lossless, so the quality value of 100 has no effect.
	 */
	public final void saveBitmapToCache(Bitmap bitmap, String filename) {

		ContextWrapper cw = new ContextWrapper(getApplicationContext());

		File directory  = cw.getDir("tempimages", Context.MODE_PRIVATE);

		File imageFile = new File(directory, filename);

		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(imageFile);

			// Use the compress method on the BitMap object to write image to the OutputStream
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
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

	/**
	 * On a successful pick, decodes the image, writes a scaled copy and a blurred copy to
	 * "tempimages", resets the properties, and posts a WallpaperTask. A cancel that returns no
	 * intent sets the plain grey background, and pickerOpen is cleared for every result.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == PICK_BITMAP && resultCode == Activity.RESULT_OK) {
			try {
				InputStream stream = getContentResolver().openInputStream(intent.getData());
				Uri selectedImage = intent.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				// A document or cloud provider may give no cursor or no file-path column; the
				// image itself is read from the stream.
				int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
				String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
				if (cursor != null) {
					cursor.close();
				}
				MimeTypeMap.getFileExtensionFromUrl(picturePath);
				// The stream is decoded through a Drawable and cast to BitmapDrawable; that one
				// decoded bitmap is scaled twice, once for the plain copy and once as input to the
				// blur.
				Drawable origBitmapDraw = Drawable.createFromStream(stream, null);
				stream.close();
				this.pickedBitmap = ((BitmapDrawable) origBitmapDraw).getBitmap();
				this.pickedBitmap = scaleBitmapToLimit(this.pickedBitmap);
				float pickedBitmapWidth = this.pickedBitmap.getWidth();
				float pickedBitmapHeight = this.pickedBitmap.getHeight();

				saveBitmapToCache(this.pickedBitmap, "background");

				Bitmap blurBitmap = BitmapBlurUtil.blur(this, scaleBitmapToLimit(((BitmapDrawable) origBitmapDraw).getBitmap()));

				saveBitmapToCache(blurBitmap, "backgroundblur");

				Log.e("RESO", "wh = " + pickedBitmapHeight + " = " + pickedBitmapWidth);
				Log.e("RESO", "res = " + (int)((pickedBitmapHeight/pickedBitmapWidth)*1280));

				// Both sizes come from the scaled bitmap. If either exceeds 2048, the current
				// sprite is only detached and the properties stay as they were.
				if((int)pickedBitmapWidth > 2048 || (int) pickedBitmapHeight > 2048) {
					Log.i("GREATER THAN", "OK");
					try {
						this.scene.unregisterTouchArea(this.backgroundSprite);
						this.backgroundSprite.detachSelf();
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				} else {
					// The new image is shown from the temporary folder at (0, 0) and unblurred.
					// Index 9 at 1 sends the blur toggle and Save to "tempimages".
					this.backgroundProperties.set(0, 1f);
					this.backgroundProperties.set(1, 0f);
					this.backgroundProperties.set(2, 0f);
					this.backgroundProperties.set(3, 0f);
					this.backgroundProperties.set(4, 0f);
					this.backgroundProperties.set(9, 1f);
					// onActivityResult runs on the UI thread, so the scene change is posted to the
					// engine's update thread.
					runOnUpdateThread(new WallpaperTask(this, 14));
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if(resultCode == Activity.RESULT_CANCELED && intent == null) {
			// A cancelled picker with no returned intent shows the plain grey background.
			this.scene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
		}

		pickerOpen = false;

	}

	/**
	 * True for television or leanback devices; it shows the remote hint and mutes the sound
	 * effects.
	 */
	public final boolean isTelevision() {
		PackageManager packageManager = getPackageManager();
		return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) || packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
	}

	/**
	 * Nothing more to populate, but the callback must still be called for the engine to start.
	 */
	@Override
	public final void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Active state is teal at 0.8 alpha on the button and both caps; inactive is alpha 0, leaving
	 * only the icon and label visible. The other three setters follow the same pattern.
	 */
	public final void setBlurButtonActive(boolean state) {
		if(state == true) {
			this.blurButton.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.blurLeftSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.blurRightSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
		} else if(state == false) {
			this.blurButton.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.blurLeftSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.blurRightSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
		}
	}

	public final void setBackButtonActive(boolean state) {
		if(state == true) {
			this.backButton.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.backLeftSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.backRightSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
		} else if(state == false) {
			this.backButton.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.backLeftSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.backRightSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
		}
	}

	public final void setAlbumButtonActive(boolean state) {
		if(state == true) {
			this.albumButton.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.albumLeftSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.albumRightSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
		} else if(state == false) {
			this.albumButton.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.albumLeftSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.albumRightSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
		}
	}

	public final void setSaveButtonActive(boolean state) {
		if(state == true) {
			this.saveButton.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.saveLeftSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.saveRightSide.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
		} else if(state == false) {
			this.saveButton.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.saveLeftSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
			this.saveRightSide.setColor(0.1765f, 0.1765f, 0.1765f, 0f);
		}
	}

	/**
	 * Reapplied at these lifecycle points and on focus changes so the bars stay hidden when the
	 * activity comes back.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onResume() {
		super.onResume();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Every key press goes to a WallpaperKeyEventTask with 1 for down and runs on the engine
	 * update thread, so the task can change the scene. Returning true marks each key-down as
	 * consumed.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("KEYCODE", keyCode + "");
		runOnUpdateThread(new WallpaperKeyEventTask(this, keyCode, 1));

		return true;
	}

	/**
	 * Key-up goes to the same task with 0 and is reported as not handled.
	 */
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		runOnUpdateThread(new WallpaperKeyEventTask(this, keyCode, 0));
		return false;
	}

	/**
	 * The handlers are static and take the activity explicitly, so the key task and the button
	 * classes can call them. This one flips index 3 and the sprite tag, suppresses the hint, and
	 * reloads from "images" or "tempimages" according to index 9. Indices 1 and 2 are kept, so the
	 * pan survives the toggle.
	 */
	public static void onBlurButtonPressed(WallpaperActivity wallpaperActivity) {
		if(!wallpaperActivity.inputLocked && wallpaperActivity.blurButton.isVisible()) {
			if(MainActivity.soundEffectsEnabled && !wallpaperActivity.isTelevision()) {
				wallpaperActivity.selectSound.play();
			}

			wallpaperActivity.hintSuppressed = true;

			if((Float)wallpaperActivity.backgroundProperties.get(3) == 0) {
				backgroundSprite.setTag(1);
				wallpaperActivity.backgroundProperties.set(3, 1f);
			} else {
				backgroundSprite.setTag(0);
				wallpaperActivity.backgroundProperties.set(3, 0f);
			}

			if((Float) wallpaperActivity.backgroundProperties.get(9) == 0) {
				wallpaperActivity.loadBackground("current");
			} else {
				wallpaperActivity.loadBackground("temporary");
			}
		}
	}

	/**
	 * Leaves without writing anything: the stored list and saved images are unchanged, and
	 * onCreate reloads the list on the next visit.
	 */
	public static void onBackButtonPressed(WallpaperActivity wallpaperActivity) {
		if(!wallpaperActivity.inputLocked && wallpaperActivity.backButton.isVisible()) {
			if (MainActivity.soundEffectsEnabled && !wallpaperActivity.isTelevision()) {
				wallpaperActivity.backSound.play();
			}

			wallpaperActivity.finish();
		}
	}

	/**
	 * Opens the system content picker for any image type; the result arrives in onActivityResult
	 * with PICK_BITMAP.
	 */
	public static void onAlbumButtonPressed(WallpaperActivity wallpaperActivity) {
		if(!wallpaperActivity.inputLocked && wallpaperActivity.albumButton.isVisible() && !wallpaperActivity.pickerOpen) {
			if(MainActivity.soundEffectsEnabled && !wallpaperActivity.isTelevision()) {
				wallpaperActivity.selectSound.play();
			}

			wallpaperActivity.pickerOpen = true;

			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			wallpaperActivity.startActivityForResult(intent, PICK_BITMAP);
			wallpaperActivity.overridePendingTransition(0, 0);
		}
	}

	/**
	 * Writes the current state as the new stored list, moves any picked files into "images", and
	 * finishes.
	 */
	public static void onSaveButtonPressed(WallpaperActivity wallpaperActivity) {
		if(!wallpaperActivity.inputLocked && wallpaperActivity.saveButton.isVisible()) {
			if(MainActivity.soundEffectsEnabled && !wallpaperActivity.isTelevision()) {
				wallpaperActivity.selectSound.play();
			}

			// Save is only reachable while an image is shown, because the plain branch hides it,
			// so index 0 becomes 1. Index 9 returns to 0 because a picked image is copied into
			// "images" below.
			boolean picked = (Float) wallpaperActivity.backgroundProperties.get(9) == 1;
			wallpaperActivity.backgroundProperties.set(0, 1f);
			// Position and blur state come from the live sprite, and indices 4 to 8 are zeroed.
			wallpaperActivity.backgroundProperties.set(1, backgroundSprite.getX());
			wallpaperActivity.backgroundProperties.set(2, backgroundSprite.getY());
			wallpaperActivity.backgroundProperties.set(3, (float) backgroundSprite.getTag());
			wallpaperActivity.backgroundProperties.set(4, 0f);
			wallpaperActivity.backgroundProperties.set(5, 0f);
			wallpaperActivity.backgroundProperties.set(6, 0f);
			wallpaperActivity.backgroundProperties.set(7, 0f);
			wallpaperActivity.backgroundProperties.set(8, 0f);
			wallpaperActivity.backgroundProperties.set(9, 0f);

			try {
				// Serialized with ObjectOutputStream; onCreate reads it back through
				// loadArrayFromFile.
				FileOutputStream fos = wallpaperActivity.openFileOutput("BackgroundPropertiesArray", Context.MODE_PRIVATE);
				ObjectOutputStream os = new ObjectOutputStream(fos);
				os.writeObject(wallpaperActivity.backgroundProperties);
				os.close();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				ContextWrapper cw = new ContextWrapper(wallpaperActivity.getApplicationContext());

				File dir  = cw.getDir("images", Context.MODE_PRIVATE);
				File tempDir  = cw.getDir("tempimages", Context.MODE_PRIVATE);

				File savedImage=new File(dir, "background");
				File savedBlurImage=new File(dir, "backgroundblur");
				File pickedImage=new File(tempDir, "background");
				File pickedBlurImage=new File(tempDir, "backgroundblur");

				// An image picked on this visit becomes the saved wallpaper, then the temp folder is
				// removed. Both copies and the delete share one try, so a failed copy skips the delete.
				if (picked) {
					FileUtils.copyFile(pickedImage, savedImage);
					FileUtils.copyFile(pickedBlurImage, savedBlurImage);
				}

				// Runs whether or not an image was picked; getDir creates "tempimages" again the
				// next time it is requested.
				FileUtils.deleteDirectory(tempDir);
			} catch (IOException e) {
				e.printStackTrace();
			}

			wallpaperActivity.finish();
			wallpaperActivity.overridePendingTransition(0, 0);
		}
	}

	/**
	 * Reads one serialized object from a private file and casts it to ArrayList. It returns null
	 * when the file is missing, a stream error occurs or the class is unknown, and callers rely on
	 * the resulting addAll failure to fall back to defaults.
	 */
	public final ArrayList loadArrayFromFile(String filename) {

		ArrayList arraylist = null;
		try {
			FileInputStream fis = openFileInput(filename);
			ObjectInputStream is = new ObjectInputStream(fis);
			arraylist = (ArrayList) is.readObject();
			is.close();
			fis.close();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return arraylist;
	}

	/**
	 * Pans along one axis only: vertically when the sprite is taller than 720, otherwise
	 * horizontally when it is wider than 1280. A 1280x720 sprite does not move. Distances are
	 * converted with scaleX and scaleY, and the result is clamped so the screen stays covered.
	 */
	@Override
	public final void onScroll(ScrollDetector detector, final int pointerId, final float distanceX, final float distanceY) {
		Log.i("SCROLL 1", "onScroll");

		if(!inputLocked && backgroundSprite != null) {
			if(backgroundSprite.getHeight() > 720) {
				// A drag is ignored while the sprite already lies outside its allowed range of 720
				// - height to 0.
				if(backgroundSprite.getY() > 0f || backgroundSprite.getHeight() + backgroundSprite.getY() < 720) {
				} else {
					// Example: with height 960 the range is -240 to 0. At y -200, a drag of
					// distanceY -90 pixels with scaleY 1.5 moves it by -60 to -260, which is
					// clamped to -240.
					backgroundSprite.setPosition(0,0 + distanceY/scaleY + backgroundSprite.getY());
					if(backgroundSprite.getY() < 0f) {
						if(backgroundSprite.getY() + backgroundSprite.getHeight() > 720) {
						} else {
							backgroundSprite.setY(720 - backgroundSprite.getHeight());
						}
					} else {
						backgroundSprite.setY(0);
					}
					// Recorded so that a blur reload and Save keep the pan.
					backgroundProperties.set(1, backgroundSprite.getX());
					backgroundProperties.set(2, backgroundSprite.getY());
					Log.i("SCROLL BG", (backgroundSprite.getY() + backgroundSprite.getHeight()) + " " + (720 - backgroundSprite.getHeight()));
				}
				backgroundProperties.set(2, backgroundSprite.getY());
			} else if(backgroundSprite.getWidth() > 1280) {
				// Same rule horizontally, with a range of 1280 - width to 0.
				if(backgroundSprite.getX() > 0f || backgroundSprite.getWidth() + backgroundSprite.getX() < 1280) {
				} else {
					backgroundSprite.setPosition(0 + distanceX/scaleX + backgroundSprite.getX(),0);
					if(backgroundSprite.getX() < 0f) {
						if(backgroundSprite.getX() + backgroundSprite.getWidth() > 1280) {
						} else {
							backgroundSprite.setX(1280 - backgroundSprite.getWidth());
						}
					} else {
						backgroundSprite.setX(0);
					}
					backgroundProperties.set(1, backgroundSprite.getX());
					backgroundProperties.set(2, backgroundSprite.getY());
					Log.i("SCROLL BG", (backgroundSprite.getX() + backgroundSprite.getWidth()) + " " + (1280 - backgroundSprite.getWidth()));
				}
				backgroundProperties.set(1, backgroundSprite.getX());
			}
		}
	}

	@Override
	public final void onScrollFinished(final ScrollDetector detector, final int pointerId, final float distanceX, final float distanceY) {
		Log.i("SCROLL 2", "FINISH");
	}

	@Override
	public final void onScrollStarted(final ScrollDetector detector, final int pointerId, final float distanceX, final float distanceY) {
		Log.i("SCROLL 0", "STARTED");
	}


	/**
	 * Each scene touch that no button consumed is passed to the scroll detector, which is
	 * re-enabled every time; returning true consumes the touch.
	 */
	@Override
	public final boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
			this.scrollDetector.setEnabled(true);
			this.scrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}
}
