/*
 * Shows a short loading screen between the launcher menu and a target app, built on AndEngine's
 * BaseGameActivity. onCreate reads the target package, open mode, username, menu type and lock
 * timeout from the starting intent. The engine then calls onCreateEngineOptions, onCreateResources
 * and onCreateScene in turn. These load textures, fonts, sounds and saved colour lists, and then
 * use the open mode to launch the app at once, show a blurred backdrop, or close. The static
 * helpers launchTargetApp and returnToMenu end the screen and write shared flags on MainActivity.
 * Key events are passed to the update thread as LoadingKeyEventTask objects.
 */
package ph.quaritia.nxlauncher;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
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
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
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
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

import unnamed.LeftControlPanel;
import unnamed.RightControlPanel;
import unnamed.LoadingScreenInitializer;
import unnamed.LoadingViewHider;
import unnamed.CrashReportHandler;
import unnamed.LoadingShakeModifier;
import unnamed.LoadingKeyEventTask;

public class LoadingActivity extends BaseGameActivity {
	/**
	 * A 1280x720 camera built in onCreateEngineOptions; onCreateScene attaches the HUD to it, so
	 * HUD children are drawn in these coordinates.
	 */
	public Camera camera;
	public static final int INITIAL_STATE = 0;
	public BuildableBitmapTextureAtlas textureAtlas;
	public BuildableBitmapTextureAtlas secondaryTextureAtlas;
	public Scene scene;
	public Font primaryFont;
	public Font smallFont;
	public Font titleFont;
	public AudioManager audioManager;
	public Sound selectSound;
	public Sound endSound;
	public Sound backSound;
	public boolean moveLocked = false;
	public TextureRegion userCursorRegion;
	public TextureRegion touchControllerARegion;
	public TextureRegion touchControllerBRegion;
	public TextureRegion touchControllerSideLeftRegion;
	public TextureRegion touchControllerSideRightRegion;
	public TiledTextureRegion controllerStatusRegion;
	public TiledSprite controllerStatusSprite;
	public Sprite avatarSprite;
	public HUD hud;
	public VertexBufferObjectManager vertexBufferManager;
	public LeftControlPanel leftPanel;
	public Sprite leftPanelTop;
	public Sprite leftPanelBottom;
	public Sprite leftPanelLabel;
	public Sprite selectorSprite;
	public RightControlPanel rightPanel;
	public Sprite rightPanelTop;
	public Sprite rightPanelBottom;
	public Sprite rightPanelLabel;
	public Rectangle notificationBackground;
	public TextureRegion notificationVolumeRegion;
	public TextureRegion adjustBarRegion;
	public Sprite notificationIcon;
	public Sprite notificationProgressBar;
	public Text statusText;
	public Text leftPanelLabelText;
	public Text rightPanelLabelText;
	public Text hintText;
	public Rectangle overlayRectangle;
	public String appLocation;
	/**
	 * Replaced by the OPEN_MODE extra in onCreate and compared in onCreateScene to pick the
	 * screen's behaviour.
	 */
	public String openMode = "";
	public String menuType;
	public String username;
	public Vibrator vibrator;
	/**
	 * Each colour list starts with five default floats; onCreateScene clears it and refills it
	 * from a saved file, or appends these same values when loading fails.
	 */
	public final ArrayList<Float> selectorColors = new ArrayList<Float>(Arrays.asList(0f, 1f, 1f, 1f, 1f));
	public final ArrayList<Float> fontColors = new ArrayList<Float>(Arrays.asList(1f, 1f, 1f, 1f, 1f));
	public final ArrayList<Float> lineColors = new ArrayList<Float>(Arrays.asList(1f, 1f, 1f, 1f, 1f));
	public final ArrayList<Float> backgroundColors = new ArrayList<Float>(Arrays.asList(1f, 0f, 0f, 0f, 0f));
	public final ArrayList<Float> titleColors = new ArrayList<Float>(Arrays.asList(1f, 0.102f, 0.741f, 1f, 1f));

	public DevicePolicyManager devicePolicyManager;
	public ComponentName adminComponent;
	public Boolean actionKeyHeld = false;
	/**
	 * shakeSprite sets this and starts no new shake while it is true; nothing in this class sets
	 * it back to false.
	 */
	public boolean isMoving = false;

	public Line topLine;
	public Line bottomLine;
	/**
	 * Counts calls to updateLockTimer and returns to 0 only when the device is locked.
	 */
	public int lockCounter = 0;
	/**
	 * Taken from the LOCKTIME extra, 60 if absent; with 60, the lock happens on the 61st counted
	 * call, because the test is strictly greater than.
	 */
	public int lockTimeoutSeconds = 60;

	public LoadingActivity() {

	}

	/**
	 * Reads one serialized ArrayList<Float> from the app's private files. A missing file, a read
	 * error or an unknown class is printed and gives null. The cast is unchecked, so element types
	 * are not verified here.
	 */
	public final ArrayList<Float> loadColorList(String filename) {
		ArrayList<Float> items = null;
		Log.i("LOAD STATUS", filename);
		try {
			FileInputStream fis = openFileInput(filename);
			ObjectInputStream is = new ObjectInputStream(fis);
			items = (ArrayList<Float>) is.readObject();
			is.close();
			fis.close();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return items;
	}

	// Updates the controller status icon and locks the screen once the counter passes the timeout while device admin is active.
	public static void updateLockTimer(LoadingActivity activity) {
		// The status sprite is a two-tile strip: tile 1 shows while MainActivity.launchFlag is
		// set, tile 0 otherwise.
		if (MainActivity.launchFlag) {
			activity.controllerStatusSprite.setCurrentTileIndex(1);
		} else if (MainActivity.launchFlag == false) {
			activity.controllerStatusSprite.setCurrentTileIndex(0);
		}

		// The count rises on every call, even without admin rights, so it can pass the timeout
		// long before admin is enabled.
		activity.lockCounter++;

		// lockNow needs an active device admin; isAdminActive is true only once the user has
		// enabled DeviceAdmin, so without it the screen is never locked.
		if (activity.devicePolicyManager.isAdminActive(activity.adminComponent)) {
			if (activity.lockCounter > activity.lockTimeoutSeconds) {
				activity.lockCounter = 0;

				activity.devicePolicyManager.lockNow();
			}
		}

	}

	/**
	 * Exposes the engine field inherited from BaseGameActivity to code that is handed the activity
	 * rather than extending it.
	 */
	public static Engine getActivityEngine(LoadingActivity activity) {
		return activity.mEngine;
	}

	/**
	 * Plays the select sound if effects are on and sets MainActivity's menu flags. It then
	 * resolves a launch intent for the package in appLocation, starts it, and closes this screen.
	 */
	public static void launchTargetApp(LoadingActivity activity) {
		if (MainActivity.soundEffectsEnabled) {
			activity.selectSound.play();
		}
		MainActivity.subMenuRequested = false;
		MainActivity.menuState = 100;
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.appLocation);
		MainActivity.jumpToAllSoftware = false;
		// An app uninstalled since has no launch intent; this screen then only closes.
		if (intent != null) {
			activity.startActivity(intent);
		}
		activity.finish();
		// Follows finish() so this activity closes with no exit animation.
		activity.overridePendingTransition(0, 0);
	}

	/**
	 * Plays the back sound if enabled, clears appLaunched and sets launchFlag. It maps menuType to
	 * subMenuRequested: "MainMenu" gives false, "SubMenu" gives true, and any other value leaves
	 * it unchanged.
	 */
	public static void returnToMenu(LoadingActivity activity) {
		if (MainActivity.soundEffectsEnabled) {
			activity.backSound.play();
		}
		MainActivity.appLaunched = false;
		MainActivity.launchFlag = true;
		if (activity.menuType.equals("MainMenu")) {
			MainActivity.subMenuRequested = false;
		} else if (activity.menuType.equals("SubMenu")) {
			MainActivity.subMenuRequested = true;
		}
		activity.finish();
		activity.overridePendingTransition(0, 0);
	}

	/**
	 * Starts positions are read once, here. For x = 200 and "left", the four 0.05 s steps go
	 * 200→190→200, then 200→195→200. Right and down add the offsets, while left and up subtract
	 * them.
	 */
	public final void shakeSprite(Sprite sprite, String direction, float limit, float interval) {
		if (!isMoving) {
			isMoving = true;
			if (direction.equals("left")) {
				MoveXModifier farOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() - 10);
				MoveXModifier farBack = new MoveXModifier(0.05f, sprite.getX() - 10, sprite.getX());
				MoveXModifier nearOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() - 5);
				MoveXModifier nearBack = new MoveXModifier(0.05f, sprite.getX() - 5, sprite.getX());
				// The last argument tells LoadingShakeModifier the direction: 0 left, 1 right, 2
				// up, 3 down, as used by the four branches.
				LoadingShakeModifier shakeModifier = new LoadingShakeModifier(this, new IEntityModifier[] { farOut, farBack, nearOut, nearBack }, sprite, limit, interval, 0);
				sprite.registerEntityModifier(shakeModifier);
			} else if (direction.equals("right")) {
				MoveXModifier farOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() + 10);
				MoveXModifier farBack = new MoveXModifier(0.05f, sprite.getX() + 10, sprite.getX());
				MoveXModifier nearOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() + 5);
				MoveXModifier nearBack = new MoveXModifier(0.05f, sprite.getX() + 5, sprite.getX());
				LoadingShakeModifier shakeModifier = new LoadingShakeModifier(this, new IEntityModifier[] { farOut, farBack, nearOut, nearBack }, sprite, limit, interval, 1);
				sprite.registerEntityModifier(shakeModifier);
			} else if (direction.equals("up")) {
				MoveYModifier farOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() - 10);
				MoveYModifier farBack = new MoveYModifier(0.05f, sprite.getY() - 10, sprite.getY());
				MoveYModifier nearOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() - 5);
				MoveYModifier nearBack = new MoveYModifier(0.05f, sprite.getY() - 5, sprite.getY());
				LoadingShakeModifier shakeModifier = new LoadingShakeModifier(this, new IEntityModifier[] { farOut, farBack, nearOut, nearBack }, sprite, limit, interval, 2);
				sprite.registerEntityModifier(shakeModifier);
			} else if (direction.equals("down")) {
				MoveYModifier farOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() + 10);
				MoveYModifier farBack = new MoveYModifier(0.05f, sprite.getY() + 10, sprite.getY());
				MoveYModifier nearOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() + 5);
				MoveYModifier nearBack = new MoveYModifier(0.05f, sprite.getY() + 5, sprite.getY());
				LoadingShakeModifier shakeModifier = new LoadingShakeModifier(this, new IEntityModifier[] { farOut, farBack, nearOut, nearBack }, sprite, limit, interval, 3);
				sprite.registerEntityModifier(shakeModifier);
			}
		}
	}

	/**
	 * Colours the panel body and both end caps but not its label. True gives a tint at 0.8 alpha,
	 * and false sets alpha 0 so the parts show no colour at all.
	 */
	public final void tintLeftPanel(boolean tintFlag) {
		if (tintFlag) {
			leftPanel.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			leftPanelTop.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			leftPanelBottom.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
		} else if (tintFlag == false) {
			leftPanel.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			leftPanelTop.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			leftPanelBottom.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
		}
	}

	/**
	 * Mirrors tintLeftPanel for the right panel's body and end caps, with the same two colours.
	 */
	public final void tintRightPanel(boolean tintFlag) {
		if (tintFlag) {
			rightPanel.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			rightPanelTop.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			rightPanelBottom.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
		} else if (tintFlag == false) {
			rightPanel.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			rightPanelTop.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			rightPanelBottom.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
		}
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Replaces the default handler for uncaught exceptions on every thread of the process,
		// giving it the private files directory path.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(getFilesDir().toString()));
		overridePendingTransition(0, 0);
		runOnUiThread(new LoadingViewHider(this, 1));
		// Each extra not present gives null from getStringExtra; the try only catches exceptions
		// thrown while reading the intent.
		try {
			appLocation = getIntent().getStringExtra("APP_LOCATION");
			openMode = getIntent().getStringExtra("OPEN_MODE");
			username = getIntent().getStringExtra("USERNAME");
			menuType = getIntent().getStringExtra("MENUTYPE");
			// The second argument is the value used when the intent has no LOCKTIME extra.
			lockTimeoutSeconds = getIntent().getIntExtra("LOCKTIME", 60);
		} catch (Exception e) {
			e.printStackTrace();
		}

		audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		vertexBufferManager = this.getVertexBufferObjectManager();
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		// updateLockTimer passes this component to isAdminActive to find whether locking is
		// permitted.
		adminComponent = new ComponentName(this, DeviceAdmin.class);
		Log.i("AppLocationString", "APP " + appLocation);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Runs updates in fixed steps of 1/60 s rather than using each frame's real elapsed time.
		return new FixedStepEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		EngineOptions engineOptions = null;
		this.camera = new Camera(0, 0, 1280, 720);

		// Mode 10000 stretches the 1280x720 camera to fill the screen. Mode 10001 keeps the
		// 1280/720 ≈ 1.78 ratio and letterboxes the rest.
		if (MainActivity.displayMode == 10000) {
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.camera);
		} else if (MainActivity.displayMode == 10001) {
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(1280 / (float) 720), this.camera);
		}
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);
		// SCREEN_ON keeps the display awake while this activity runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Base paths must be set before the createFromAsset calls below, which pass names relative
		// to gfx/, sfx/ and font/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		FontFactory.setAssetBasePath("font/");

		this.textureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		// Splits ControllerStatus.png into 1 column and 2 rows, giving tile indices 0 and 1 for
		// updateLockTimer.
		controllerStatusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.textureAtlas, this, "ControllerStatus.png", 1, 2);
		userCursorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, this, "LoadingUserCursor.png");
		touchControllerARegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, this, "TouchControllerA.png");
		touchControllerBRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, this, "TouchControllerB.png");
		touchControllerSideLeftRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, this, "TouchControllerSideLeft.png");
		touchControllerSideRightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, this, "TouchControllerSideRight.png");
		notificationVolumeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, this, "NotificationVolume.png");
		adjustBarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, this, "AdjustBar.png");
		try {
			// Packs every region added above into the 2048x2048 atlas, with 1 pixel each of border
			// spacing, source spacing and padding. Regions can't be drawn until build and load
			// succeed, and a failure is only logged.
			this.textureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			this.textureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Size 28 with antialiasing; colour -1 is opaque white as an ARGB int. smallFont differs
		// only in size, and titleFont only in bilinear filtering.
		this.primaryFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA, this.getAssets(), "font.otf", 28f, true, -1);
		this.primaryFont.load();
		this.smallFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA, this.getAssets(), "font.otf", 22f, true, -1);
		this.smallFont.load();
		this.titleFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "font.otf", 28f, true, -1);
		this.titleFont.load();
		try {
			// Needs the engine's sound manager, which exists because onCreateEngineOptions set
			// needsSound. A failed load is only logged and leaves that sound null.
			this.selectSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "select.mp3");
			this.endSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "end.mp3");
			this.backSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "back.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
		// The engine moves on to onCreateScene only after this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		
		this.scene = new Scene();
		// Marked true while this screen is up; returnToMenu clears it.
		MainActivity.appLaunched = true;
		this.hud = new HUD();
		// The HUD is drawn over the scene and stays fixed to the camera.
		camera.setHUD(hud);
		try {
			// If a file is missing, loadColorList returns null and addAll throws. Control then
			// jumps to the catch, which appends defaults to all five lists.
			selectorColors.clear();
			selectorColors.addAll(loadColorList("SelectorColorArray"));
			fontColors.clear();
			fontColors.addAll(loadColorList("FontColorArray"));
			lineColors.clear();
			lineColors.addAll(loadColorList("LineColorArray"));
			titleColors.clear();
			titleColors.addAll(loadColorList("ApplicationTitleColorArray"));
			backgroundColors.clear();
			backgroundColors.addAll(loadColorList("ApplicationBackgroundColorArray"));
		} catch (Exception e) {
			selectorColors.addAll(Arrays.asList(0f, 1f, 1f, 1f, 1f));
			fontColors.addAll(Arrays.asList(1f, 1f, 1f, 1f, 1f));
			lineColors.addAll(Arrays.asList(1f, 1f, 1f, 1f, 1f));
			titleColors.addAll(Arrays.asList(1f, 0.102f, 0.741f, 1f, 1f));
			backgroundColors.addAll(Arrays.asList(1f, 0f, 0f, 0f, 0f));
		}

		// The volume notification, a 420x90 black box at 0.9 alpha with an icon and bar, starts
		// hidden; nothing in this class makes it visible.
		notificationBackground = new Rectangle(0, 0, 420, 90, vertexBufferManager);
		notificationBackground.setVisible(false);
		notificationBackground.setColor(0f, 0f, 0f);
		notificationBackground.setAlpha(0.9f);
		this.hud.attachChild(notificationBackground);

		notificationIcon = new Sprite(0, 0, 420, 90, notificationVolumeRegion, vertexBufferManager);
		notificationIcon.setVisible(false);
		this.hud.attachChild(notificationIcon);

		// Sits at offset (110, 42) inside the 420x90 notification box as a 272x6 bar.
		notificationProgressBar = new Sprite(110, 42, 272, 6, adjustBarRegion, vertexBufferManager);
		notificationProgressBar.setColor(1f, 1f, 1f);
		notificationProgressBar.setVisible(false);
		this.hud.attachChild(notificationProgressBar);

		// "none" launches the target app, if it is still installed, without showing this screen.
		// "select" shows a blurred backdrop first. Any other value just closes.
		if (openMode.equals("none")) {
			Intent intent = getPackageManager().getLaunchIntentForPackage(appLocation);
			// Cleared just as launchTargetApp does, whether or not the app still has a launch
			// intent.
			MainActivity.jumpToAllSoftware = false;
			if (intent != null) {
				startActivity(intent);
			}
			finish();
			overridePendingTransition(0, 0);
		} else if (openMode.equals("select")) {
			// Reads blurred.png from the app's private files directory and draws it at camera
			// size, 1280x720.
			File file = new File(getFilesDir() + "/blurred.png");
			BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1280, 720, TextureOptions.BILINEAR);
			FileBitmapTextureAtlasSource textureAtlasSource = FileBitmapTextureAtlasSource.create(file);
			// The atlas is loaded before the region is cut from its file source at (0, 0).
			this.getTextureManager().loadTexture(bitmapTextureAtlas);
			TextureRegion textureRegion = TextureRegionFactory.createFromSource(bitmapTextureAtlas, textureAtlasSource, 0, 0, false);
			Sprite textureRegionSprite = new Sprite(0, 0, 1280, 720, textureRegion, this.getVertexBufferObjectManager());
			this.scene.attachChild(textureRegionSprite);
			// Z-index -1 plus sortChildren keeps the backdrop behind scene children left at the
			// default index 0.
			textureRegionSprite.setZIndex(-1);
			this.scene.sortChildren();
			// The TimerHandler fires 0.5 s after scene creation and runs LoadingScreenInitializer
			// on the update thread.
			mEngine.registerUpdateHandler(new TimerHandler(0.5f, new LoadingScreenInitializer(this)));
		} else {
			finish();
			overridePendingTransition(0, 0);
		}
		// Called in all three branches, even after finish(), so the engine's creation sequence
		// still completes.
		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Nothing to add here; the scene is built in onCreateScene and by the delayed initializer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		// Queues the key on the update thread with 0 for a press. Returning true consumes every
		// key-down, Back included, so the system's default action doesn't run.
		runOnUpdateThread(new LoadingKeyEventTask(this, keyCode, 0));
		return true;
	}

	@Override
	public boolean onKeyUp(final int keyCode, KeyEvent event) {
		// Queues the release with 1; returning false lets the key-up go on to the system's default
		// handling.
		runOnUpdateThread(new LoadingKeyEventTask(this, keyCode, 1));
		return false;
	}
}
