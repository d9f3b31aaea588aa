/*
 * Shows a details screen for one installed app on an AndEngine scene: the app whose package name
 * arrives in the APP_LOCATION extra, with its icon, label and version, and buttons to pick a new
 * icon image or open the system settings page for that app. onCreate reads the intent extras and
 * system services, and then AndEngine calls onCreateEngineOptions, onCreateEngine,
 * onCreateResources and onCreateScene in that order, so fields set in one step are ready for the
 * next. Key events are queued as tasks on the update thread. The static helpers take the activity
 * as an argument and read and write its public fields and MainActivity's static flags. Picking an
 * icon goes from handleIconTap through request code 60 to onActivityResult, which saves the scaled
 * image, reloads it with loadAppIcon and reapplies colors with applyColorModifiers.
 */
package ph.quaritia.nxlauncher;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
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
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

import unnamed.CrashReportHandler;
import unnamed.PickerButton;
import unnamed.SettingsButton;
import unnamed.ApplicationAPanel;
import unnamed.ApplicationBPanel;
import unnamed.ApplicationScreenInitializer;
import unnamed.UiRefreshTask;
import unnamed.ApplicationKeyEventTask;
import unnamed.ApplicationShakeModifier;

/**
 * Keeps all scene entities, textures, fonts and sounds in public fields so the helper classes
 * constructed with this activity can reach and change them directly.
 */
public class ApplicationActivity extends BaseGameActivity {

	//Main Declarations
	public BuildableBitmapTextureAtlas appIconAtlas, uiAtlas;

	public TextureRegion settingsCursorRegion, touchControllerARegion, touchControllerBRegion, 
	touchControllerSideLeftRegion, touchControllerSideRightRegion, notificationVolumeRegion, adjustBarRegion;

	public Sprite appIconSprite, bPanelIcon, aPanelLeftSide, aPanelRightSide, selectorSprite, aPanelIcon, 
	bPanelLeftSide, bPanelRightSide, popupIcon, volumeBarSprite;

	public ApplicationAPanel aPanel;

	public TiledTextureRegion controllerStatusRegion;

	public TiledSprite controllerStatusSprite;

	public String appLabel, versionName;

	public String appLocation, menuType;

	public Vibrator vibrator;

	public AudioManager audioManager;

	public Scene scene;

	public Camera camera;

	public HUD hud;

	public Font smallFont, mediumFont, largeFont;

	public Rectangle backgroundRect, iconBackgroundRect, popupBackground;

	public VertexBufferObjectManager vertexBufferManager;

	public boolean moveLocked = false;

	public Text aPanelLabel, bPanelLabel, pickerButtonLabel, settingsButtonLabel, labelText, detailText;

	public ApplicationBPanel bPanel;

	public DevicePolicyManager devicePolicyManager;
	public ComponentName adminComponent;	
	public boolean isAnimating;

	/**
	 * Each color list holds five floats: index 0 is a flag, where 1 means "use the custom color",
	 * and indexes 1 to 4 are red, green, blue and alpha. These are the defaults. onCreateScene
	 * replaces the contents in place, so the final references stay valid for anyone holding them.
	 */
	public final ArrayList<Float> selectorColors = new ArrayList<Float>(Arrays.asList(0.0f, 1.0f, 1.0f, 1.0f, 1.0f));
	public final ArrayList<Float> fontColors = new ArrayList<Float>(Arrays.asList(1.0f, 1.0f, 1.0f, 1.0f, 1.0f));
	public final ArrayList<Float> lineColors = new ArrayList<Float>(Arrays.asList(1.0f, 1.0f, 1.0f, 1.0f, 1.0f));
	/**
	 * The background defaults to flag 1 with RGBA 0,0,0,0, so the icon backdrop is tinted
	 * transparent black unless a saved list says otherwise.
	 */
	public final ArrayList<Float> backgroundColors = new ArrayList<Float>(Arrays.asList(1.0f, 0.0f, 0.0f, 0.0f, 0.0f));
	public final ArrayList<Float> titleColors = new ArrayList<Float>(Arrays.asList(1.0f, 0.102f, 0.741f, 1.0f, 1.0f));

	public Sound backSound, selectSound, endSound;

	public SettingsButton settingsButton;

	public PickerButton iconPickerButton;

	public Line borderLineTop, borderLineBottom;

	/**
	 * Boxed Boolean initialised to FALSE, so it is never null before its first assignment.
	 */
	public Boolean actionKeyHeld = Boolean.FALSE;

	@Override
	public final synchronized void onPause() {
		super.onPause();
		// The same refresh task, with argument 1, is posted from onCreate, onPause and onResume.
		// overridePendingTransition(0,0) turns off the system's window animation for each of these
		// transitions.
		this.runOnUiThread(new UiRefreshTask(ApplicationActivity.this, 1));
		overridePendingTransition(0,0);
	}

	@Override
	public final synchronized void onResume() {
		super.onResume();
		this.runOnUiThread(new UiRefreshTask(ApplicationActivity.this, 1));
		overridePendingTransition(0,0);
	}

	@Override
	public final void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Setup default exception handler
		Thread.setDefaultUncaughtExceptionHandler(
				new CrashReportHandler(getFilesDir().toString()));

		overridePendingTransition(0,0);

		this.runOnUiThread(new UiRefreshTask(ApplicationActivity.this, 1));

		try { 
			// Every extra is read here, before the scene is built. appLocation is the package name
			// that onCreateScene, loadAppIcon and the settings intent all use. LOCKTIME falls back
			// to 60 when the extra is absent.
			appLocation = getIntent().getStringExtra("APP_LOCATION"); 
			menuType = getIntent().getStringExtra("MENUTYPE");
			lockTimeSeconds = getIntent().getIntExtra("LOCKTIME", 60);
		} catch (Exception e) { e.printStackTrace();	}

		audioManager = (AudioManager) this.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

		this.vertexBufferManager = this.getVertexBufferObjectManager();
		this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE); 
		devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		// adminComponent identifies this app's DeviceAdmin receiver. updateControllerStatus checks
		// it before it calls lockNow.
		adminComponent = new ComponentName(this, DeviceAdmin.class);

		Log.i("AppLocationString", "APP " + appLocation);			
	}

	@Override
	public final EngineOptions onCreateEngineOptions() 
	{		
		// Every position in this activity is given in this fixed 1280x720 camera space, whatever
		// the real screen size is.
		this.camera = new Camera(0, 0, 1280, 720);

		EngineOptions engineOptions = null;

		// displayMode 10000 stretches the camera to fill the screen. 10001 keeps a 16:9 ratio
		// (1280/720 = 1.7777778) and letterboxes if needed.
		if(MainActivity.displayMode==10000) {
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), camera);
		} else if(MainActivity.displayMode==10001) {
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(1.7777778f), camera);
		}

		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);		

		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return engineOptions;
	}

	@Override
	public final Engine onCreateEngine(final EngineOptions pEngineOptions) 
	{
		// Runs the engine at a fixed 60 steps per second, so entity modifiers such as the 0.05 s
		// shake steps advance in uniform ticks.
		return new FixedStepEngine(pEngineOptions, 60);
	}

	@Override
	public final void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{

		// These base paths decide where every later createFromAsset call looks, so they must be
		// set before any region, sound or font is loaded.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		FontFactory.setAssetBasePath("font/");

		// Regions are only placed in the atlas at this point. build() packs them with the
		// black-pawn algorithm and load() uploads them, so none of these regions can be drawn
		// until both calls have succeeded.
		this.uiAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		// ControllerStatus.png is split into 1 column and 2 rows. updateControllerStatus picks
		// tile 0 or tile 1 from it.
		this.controllerStatusRegion = (BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.uiAtlas, this, "ControllerStatus.png", 1, 2));
		this.settingsCursorRegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "SettingsRightCursor.png"));
		this.touchControllerARegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerA.png"));
		this.touchControllerBRegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerB.png"));
		this.touchControllerSideLeftRegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerSideLeft.png"));
		this.touchControllerSideRightRegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "TouchControllerSideRight.png"));
		this.notificationVolumeRegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "NotificationVolume.png"));
		this.adjustBarRegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.uiAtlas, this, "AdjustBar.png"));

		try {
			this.uiAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
			this.uiAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Three sizes of the same font asset are created: 40, 28 and 22 px. Each one must be
		// loaded before a Text can use it.
		this.largeFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA, getAssets(), "font.otf", 40, true, Color.WHITE_ABGR_PACKED_INT);
		this.largeFont.load();

		this.mediumFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA, getAssets(), "font.otf", 28, true, Color.WHITE_ABGR_PACKED_INT);
		this.mediumFont.load();

		this.smallFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, getAssets(), "font.otf", 22, true, Color.WHITE_ABGR_PACKED_INT);				
		this.smallFont.load();

		try {
			this.selectSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "select.mp3");
			this.endSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "end.mp3");
			this.backSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "back.mp3");
		} catch (IOException e) {
			Debug.e(e);
		}

		// Tells AndEngine that resources are ready. The engine does not call onCreateScene until
		// this callback has run.
		pOnCreateResourcesCallback.onCreateResourcesFinished();			
	}

	@Override
	public final void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback)
	{
		this.scene = new Scene();

		// These locals are the same list objects as the fields, so clearing and refilling them
		// changes the fields.
		final ArrayList<Float> selectorColorsList = selectorColors;
		final ArrayList<Float> fontColorsList = fontColors;
		final ArrayList<Float> lineColorsList = lineColors;
		final ArrayList<Float> titleColorsList = titleColors;
		final ArrayList<Float> backgroundColorsList = backgroundColors;

		//HUD
		hud = new HUD();		
		camera.setHUD(hud);

		// Loads blurred.png from the private files directory as a full 1280x720 backdrop. The
		// z-index of -1 and sortChildren keep it behind every other scene child.
		File blurredWallpaper = new File(getFilesDir() + "/" + "blurred.png");	
		BitmapTextureAtlas newWallAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1280, 720, TextureOptions.BILINEAR);
		IBitmapTextureAtlasSource newWallAtlasSource = FileBitmapTextureAtlasSource.create(blurredWallpaper);
		this.getTextureManager().loadTexture(newWallAtlas);
		TextureRegion newWallRegion = TextureRegionFactory.createFromSource(newWallAtlas, newWallAtlasSource, 0, 0, false);
		Sprite newWallSprite = new Sprite(0,0,1280,720,newWallRegion,this.getVertexBufferObjectManager());				
		scene.attachChild(newWallSprite);
		newWallSprite.setZIndex(-1);
		scene.sortChildren();

		try {
			// Looks up the app's label and versionName by package name. If the package is not
			// installed, both fields keep their previous values, which are null on a first run.
			ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(appLocation, PackageManager.GET_META_DATA);
			appLabel = (String) this.getPackageManager().getApplicationLabel(applicationInfo);
			versionName = this.getPackageManager().getPackageInfo(appLocation, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// A missing or unreadable file makes loadColorList return null, and addAll then throws,
		// which sends control to the catch block. There the default values are appended. Lists
		// that loaded before the failure keep their loaded values at indexes 0 to 4, and only
		// those indexes are read.
		try {
			selectorColorsList.clear();
			selectorColorsList.addAll(loadColorList("SelectorColorArray"));			
			fontColorsList.clear();
			fontColorsList.addAll(loadColorList("FontColorArray"));
			lineColorsList.clear();
			lineColorsList.addAll(loadColorList("LineColorArray"));
			titleColorsList.clear();
			titleColorsList.addAll(loadColorList("ApplicationTitleColorArray"));
			backgroundColorsList.clear();
			backgroundColorsList.addAll(loadColorList("ApplicationBackgroundColorArray"));
		} catch (Exception e) {
			selectorColorsList.addAll(Arrays.asList(0.0f, 1.0f, 1.0f, 1.0f, 1.0f));
			fontColorsList.addAll(Arrays.asList(1.0f, 1.0f, 1.0f, 1.0f, 1.0f));
			lineColorsList.addAll(Arrays.asList(1.0f, 1.0f, 1.0f, 1.0f, 1.0f));
			titleColorsList.addAll(Arrays.asList(1.0f, 0.102f, 0.741f, 1.0f, 1.0f));
			backgroundColorsList.addAll(Arrays.asList(1.0f, 0.0f, 0.0f, 0.0f, 0.0f));
		}

		// The popup backdrop, volume icon and volume bar are attached hidden to the HUD. They sit
		// in camera space and do not move with the scene.
		popupBackground = new Rectangle(0,0,420,90,this.vertexBufferManager);
		popupBackground.setVisible(false);
		popupBackground.setColor(0, 0, 0);
		popupBackground.setAlpha(0.9f);
		hud.attachChild(popupBackground);

		popupIcon = new Sprite(0,0,420,90,notificationVolumeRegion,this.vertexBufferManager);
		popupIcon.setVisible(false);
		hud.attachChild(popupIcon);

		volumeBarSprite = new Sprite(110,42,272,6,adjustBarRegion,this.vertexBufferManager);		
		volumeBarSprite.setColor(1, 1, 1);
		volumeBarSprite.setVisible(false);
		hud.attachChild(volumeBarSprite);

		// The rest of the screen is set up by ApplicationScreenInitializer after a 0.5 s timer.
		// applyColorModifiers and the panel methods depend on entities that it creates.
		this.mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ApplicationScreenInitializer(this)));				

		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);		
	}

	@Override
	public final void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Builds a fresh 256x256 icon sprite on a backing rectangle and places it at x = (1280 - 256)
	 * / 2 = 512, y = 117. It first unloads the previous atlas so the old texture memory is
	 * released.
	 */
	public final void loadAppIcon(String appLocation) {
		File file; FileBitmapTextureAtlasSource png;

		// The base path is reset because the fallback icon is read from gfx/wallpaper.jpg.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");					   

		try {		
			if(this.appIconAtlas!=null) { this.appIconAtlas.unload(); }

			// This is the same path that saveIconBitmap writes to, so a custom icon saved earlier
			// takes the place of the default asset.
			file = new File(getFilesDir() + "/apps/" + appLocation + ".png");
			appIconAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
			TextureRegion appIconRegion;

			if (file.exists()) { 									
				png = FileBitmapTextureAtlasSource.create(file);
				appIconRegion = TextureRegionFactory.createFromSource(appIconAtlas, png, 0, 0, false);
			} else {						
				appIconRegion = (BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.appIconAtlas, this, "wallpaper.jpg"));
			}

			try {
				this.appIconAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
				this.appIconAtlas.load();
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				Debug.e(e);
			}

			// The old backing rectangle is detached before the new one is added, so only one icon
			// stays in the scene. The new rectangle starts with default colors, which is why
			// onActivityResult calls applyColorModifiers afterwards.
			this.scene.detachChild(this.iconBackgroundRect);
			iconBackgroundRect = new Rectangle(0,0,256,256,this.vertexBufferManager);
			appIconSprite = new Sprite(0,0,256,256,appIconRegion,this.vertexBufferManager);
			iconBackgroundRect.setPosition((1280-appIconSprite.getWidth())/2, 117);
			iconBackgroundRect.attachChild(appIconSprite);
			this.scene.attachChild(iconBackgroundRect);
		} catch (Exception e) { e.printStackTrace(); }
	}		

	/**
	 * Reads a Java-serialized ArrayList<Float> from the app-private file with the given name. It
	 * returns null on any IOException or ClassNotFoundException. onCreateScene depends on that
	 * null to fall back to the defaults.
	 */
	public final ArrayList<Float> loadColorList(String filename) {
		Log.i("LOAD STATUS", filename);
		ArrayList<Float> colors = null;
		try {
			FileInputStream fis = openFileInput(filename);
			ObjectInputStream ois = new ObjectInputStream(fis);
			colors = (ArrayList<Float>) ois.readObject();                                
			ois.close();
			fis.close();
		} catch (ClassNotFoundException e) { e.printStackTrace();
		} catch (IOException e) { e.printStackTrace(); }
		return colors;
	}

	/**
	 * Applies each color list only when its flag at index 0 equals 1. Otherwise the entity keeps
	 * its current color. Every entity used here must already exist, so this method must run after
	 * the screen initializer.
	 */
	public final void applyColorModifiers() {
		final ArrayList<Float> selectorColorsList = selectorColors;
		final ArrayList<Float> fontColorsList = fontColors;
		final ArrayList<Float> lineColorsList = lineColors;
		final ArrayList<Float> backgroundColorsList = backgroundColors;
		
		// With the flag set, any running animation is removed first so that the fixed color is not
		// overwritten on the next frame.
		if(selectorColorsList.get(0)==1f) {
			this.selectorSprite.clearEntityModifiers();
			this.selectorSprite.setColor(selectorColorsList.get(1),selectorColorsList.get(2),selectorColorsList.get(3),selectorColorsList.get(4));
		} else {
			// Without a custom selector color, the selector loops forever between two colors. Each
			// ColorModifier takes 0.5 s, so one full cycle lasts 1 s.
			ColorModifier mColorModifierA = new ColorModifier(0.5f,1,0.1372f,1,0.6353f, 1,1);
			ColorModifier mColorModifierB = new ColorModifier(0.5f,0.1372f,1,0.6353f,1, 1,1);

			SequenceEntityModifier sequenceModifier = new SequenceEntityModifier(mColorModifierA, mColorModifierB);
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(sequenceModifier);
			this.selectorSprite.registerEntityModifier(mLoopEntityModifier);
		}

		if(fontColorsList.get(0)==1f) {
			this.bPanelIcon.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.aPanelIcon.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.aPanelLabel.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.bPanelLabel.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.pickerButtonLabel.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.settingsButtonLabel.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.labelText.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.detailText.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
			this.controllerStatusSprite.setColor(fontColorsList.get(1),fontColorsList.get(2),fontColorsList.get(3),fontColorsList.get(4));
		}

		if(lineColorsList.get(0)==1f) {
			this.borderLineTop.setColor(lineColorsList.get(1),lineColorsList.get(2),lineColorsList.get(3),lineColorsList.get(4));
			this.borderLineBottom.setColor(lineColorsList.get(1),lineColorsList.get(2),lineColorsList.get(3),lineColorsList.get(4));
		}

		if(backgroundColorsList.get(0)==1f) {
			this.iconBackgroundRect.setColor(backgroundColorsList.get(1),backgroundColorsList.get(2),backgroundColorsList.get(3),backgroundColorsList.get(4));
		}
	}			

	public static final int DEFAULT_INDEX = 0;
	public int lockCounter = 0;
	public int lockTimeSeconds = 60;

	@Override
	public final boolean onKeyUp(final int pKeyCode, final KeyEvent pKeyEvent) {   
		this.runOnUpdateThread(new ApplicationKeyEventTask(this, pKeyCode, 1));		

		return false;
	}

	@Override
	public final boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent) {
		this.runOnUpdateThread(new ApplicationKeyEventTask(this, pKeyCode, 0));

		return true;
	} 

	/**
	 * On, the panel and both side caps get a translucent tint with alpha 0.8. Off, alpha is 0, so
	 * the panel fill is invisible.
	 */
	public final void setBPanelHighlight(boolean highlight) {
		if(highlight) {
			this.bPanel.setColor(0.149f,0.2627f,0.2784f,0.8f);
			this.bPanelLeftSide.setColor(0.149f,0.2627f,0.2784f,0.8f);
			this.bPanelRightSide.setColor(0.149f,0.2627f,0.2784f,0.8f);
		} else if(!highlight) {
			this.bPanel.setColor(0.1765f,0.1765f,0.1765f,0.0f);
			this.bPanelLeftSide.setColor(0.1765f,0.1765f,0.1765f,0.0f);
			this.bPanelRightSide.setColor(0.1765f,0.1765f,0.1765f,0.0f);
		}

	}

	/**
	 * Uses the same two color states as setBPanelHighlight, applied to the A panel and its side
	 * caps.
	 */
	public final void setAPanelHighlight(boolean highlight) {
		if(highlight) {
			this.aPanel.setColor(0.149f,0.2627f,0.2784f,0.8f);
			this.aPanelLeftSide.setColor(0.149f,0.2627f,0.2784f,0.8f);
			this.aPanelRightSide.setColor(0.149f,0.2627f,0.2784f,0.8f);
		} else if(!highlight) {
			this.aPanel.setColor(0.1765f,0.1765f,0.1765f,0.0f);
			this.aPanelLeftSide.setColor(0.1765f,0.1765f,0.1765f,0.0f);
			this.aPanelRightSide.setColor(0.1765f,0.1765f,0.1765f,0.0f);
		}

	}

	/**
	 * Only one shake runs at a time: isAnimating is set here, and this method never clears it.
	 * Each direction builds four 0.05 s moves: out 10 px, back, out 5 px, back, which takes 0.2 s
	 * in total. The start positions are taken from the sprite's current coordinates at the time of
	 * the call.
	 */
	public final void shakeSprite(final Sprite sprite, final String direction, final float duration, final float delay){
		if(!isAnimating) {
			isAnimating = true;
			if (direction.equals("left")) {
				//LEFT AND BACK
				IEntityModifier farOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() - 10);			
				IEntityModifier farBack = new MoveXModifier(0.05f, sprite.getX() - 10, sprite.getX());
				IEntityModifier nearOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() - 5);
				IEntityModifier nearBack = new MoveXModifier(0.05f, sprite.getX() - 5, sprite.getX());			
				IEntityModifier[] steps = new IEntityModifier[]{farOut, farBack, nearOut, nearBack};
				// The last argument codes the direction as 0 left, 1 right, 2 up or 3 down.
				sprite.registerEntityModifier(new ApplicationShakeModifier(this,steps, sprite, duration, delay, 0));
			} else if (direction.equals("right")) {
				//RIGHT AND BACK
				IEntityModifier farOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() + 10);			
				IEntityModifier farBack = new MoveXModifier(0.05f, sprite.getX() + 10, sprite.getX());
				IEntityModifier nearOut = new MoveXModifier(0.05f, sprite.getX(), sprite.getX() + 5);
				IEntityModifier nearBack = new MoveXModifier(0.05f, sprite.getX() + 5, sprite.getX());			
				IEntityModifier[] steps = new IEntityModifier[]{farOut, farBack, nearOut, nearBack};
				sprite.registerEntityModifier(new ApplicationShakeModifier(this,steps, sprite, duration, delay, 1));
			} else if (direction.equals("up")) {
				//UP AND BACK
				IEntityModifier farOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() - 10);			
				IEntityModifier farBack = new MoveYModifier(0.05f, sprite.getY() - 10, sprite.getY());
				IEntityModifier nearOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() - 5);
				IEntityModifier nearBack = new MoveYModifier(0.05f, sprite.getY() - 5, sprite.getY());			
				IEntityModifier[] steps = new IEntityModifier[]{farOut, farBack, nearOut, nearBack};
				sprite.registerEntityModifier(new ApplicationShakeModifier(this,steps, sprite, duration, delay, 2));
			} else if (direction.equals("down")) {
				//DOWN AND BACK
				IEntityModifier farOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() + 10);			
				IEntityModifier farBack = new MoveYModifier(0.05f, sprite.getY() + 10, sprite.getY());
				IEntityModifier nearOut = new MoveYModifier(0.05f, sprite.getY(), sprite.getY() + 5);
				IEntityModifier nearBack = new MoveYModifier(0.05f, sprite.getY() + 5, sprite.getY());			
				IEntityModifier[] steps = new IEntityModifier[]{farOut, farBack, nearOut, nearBack};
				sprite.registerEntityModifier(new ApplicationShakeModifier(this,steps, sprite, duration, delay, 3));
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		

		// Request code 60 is the one handleIconTap uses when it launches the image picker. Results
		// from any other request are ignored.
		if (requestCode == 60) {
			if(resultCode == RESULT_OK){
				InputStream imageStream;
				try {
					// The image itself is read from this stream. The MediaStore path lookup that
					// follows may come back empty and is not needed to decode the image.
					imageStream = getContentResolver().openInputStream(data.getData());

					Uri uri = data.getData();
					String[] projection = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
					// A document or cloud provider may give no cursor or no file-path column; the
					// image itself is read from the stream.
					int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(projection[0]) : -1;
					String filePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;

					if (cursor != null) {
						cursor.close();
					}
					MimeTypeMap.getFileExtensionFromUrl(filePath);					

					// The result is cast to BitmapDrawable, so the picked content must decode as a
					// bitmap image.
					Drawable d = Drawable.createFromStream (imageStream, null);
					imageStream.close();
					Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

					// Fit the picked image into 256x256 keeping its aspect ratio
					float scale = Math.min(((float)256 / bitmap.getWidth()), ((float)256 / bitmap.getHeight()));
					int width = Math.round(bitmap.getWidth() * scale);
					int height = Math.round(bitmap.getHeight() * scale);
					Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

					// The order matters: the file has to be written before loadAppIcon reads it
					// back from disk, and the colors have to be reapplied to the newly created
					// backing rectangle.
					saveIconBitmap(scaledBitmap,appLocation);
					loadAppIcon(appLocation);
					applyColorModifiers();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Writes a lossless PNG, overwriting any earlier icon for the package. The stream is closed in
	 * finally even if compress fails.
	 */
	public final void saveIconBitmap(Bitmap finalBitmap, String appLocation) {
		File app_file = new File(getFilesDir() + "/apps/" + appLocation + ".png");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(app_file);
			finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);			    
		} catch (Exception e) {				
			e.printStackTrace();
		} finally {
			try { if (fos != null) { fos.close(); } } catch (IOException e) { e.printStackTrace(); }
		}
	}

	// Shows the controller state and locks the screen after the lock time has passed
	public static void updateControllerStatus(ApplicationActivity activity) {
		// MainActivity.launchFlag picks the tile: tile 1 when it is true and tile 0 when it is
		// false.
		boolean controllerConnected = MainActivity.launchFlag;
		if(controllerConnected) {
			activity.controllerStatusSprite.setCurrentTileIndex(1);
		} else if(!controllerConnected) {
			activity.controllerStatusSprite.setCurrentTileIndex(0);
		}
		// lockCounter counts calls, not time. It grows even while the device admin is inactive.
		// Example with lockTimeSeconds 60: the 61st call with admin active locks the screen and
		// resets the count to 0.
		activity.lockCounter++;
		if(activity.devicePolicyManager.isAdminActive(activity.adminComponent) && activity.lockCounter > activity.lockTimeSeconds) {
			activity.lockCounter = 0;
			activity.devicePolicyManager.lockNow();
		}
	}

	//Main Method for App specific actions		
	public static void handleIconTap(ApplicationActivity activity) {
		// The button under the selector sprite decides the action. If the selector overlaps
		// neither button, only the sound plays.
		if(MainActivity.soundEffectsEnabled) { activity.selectSound.play(); }

		if(activity.iconPickerButton.collidesWith(activity.selectorSprite)) {
			Intent pickerIntent = new Intent(Intent.ACTION_GET_CONTENT);			
			pickerIntent.setType("image/*");			
			// Code 60 sends the result to onActivityResult, which turns the picked image into this
			// app's icon.
			activity.startActivityForResult(pickerIntent, 60);
			activity.overridePendingTransition(0,0);		
		} else if(activity.settingsButton.collidesWith(activity.selectorSprite)) {
			try { 
				Intent detailsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// The "package:" URI opens the system details page for the app shown on this
				// screen.
				detailsIntent.setData(Uri.parse("package:" + activity.appLocation));
				
				activity.startActivity(detailsIntent);
				
				activity.overridePendingTransition(0,0);	
			} catch (Exception e) { e.printStackTrace(); 
			}
		}
	}

	//Back method here
	public static void handleBackPressed(ApplicationActivity activity) {
		if(MainActivity.soundEffectsEnabled) { activity.backSound.play(); }
		// Before finishing, launchFlag is set and subMenuRequested is chosen from the MENUTYPE
		// extra, so MainActivity can read them. Any other menu type leaves subMenuRequested
		// unchanged.
		MainActivity.launchFlag = true;

		if(activity.menuType.equals("MainMenu")) {
			MainActivity.subMenuRequested = false;	
		} else if(activity.menuType.equals("SubMenu")) {
			MainActivity.subMenuRequested = true;
		}

		activity.finish();
		activity.overridePendingTransition(0,0);
	}

	/**
	 * Exposes the protected mEngine of BaseGameActivity to helper classes that hold this activity.
	 */
	public static Engine getEngine(ApplicationActivity activity) {		
		return activity.mEngine;
	}
}
