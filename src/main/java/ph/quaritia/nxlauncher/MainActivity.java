/*
 * Runs a full-screen launcher home screen on AndEngine. It scans the device's launcher activities,
 * caches their icons as PNG files and textures, and lays them out in one of three ways: a row of
 * up to twelve 256-pixel cells plus an All Software slot, a six-column grid of the ordered apps,
 * or a six-column show/hide editor. The static menuState picks the layout that rebuildAppGrid
 * builds, and handleConfirm, updateSelectionOverlay, the key handlers and the action bars all
 * branch on it. The ordered package list behind the row is stored in private files, reloaded in
 * onCreateScene and reconciled with the installed apps in onResume. Child activities return
 * through onActivityResult, which rereads preferences, colors, avatar and wallpaper, while
 * onCreate sets up billing, an app update check and a Bluetooth receiver.
 */
package ph.quaritia.nxlauncher;

import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.BuildableTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;
import org.json.JSONObject;

import unnamed.AcknowledgeParams;
import unnamed.AdsInitializer;
import unnamed.AnimationEndListener;
import unnamed.AppInfo;
import unnamed.AppUpdateService;
import unnamed.AvatarButton;
import unnamed.BackActionBar;
import unnamed.BillingClientBuilder;
import unnamed.BillingHelper;
import unnamed.BillingStatus;
import unnamed.CaptureCallback;
import unnamed.CompleteListener;
import unnamed.CompletionSource;
import unnamed.ConfigurableTaskRunner;
import unnamed.ConnectionListener;
import unnamed.ContentClickHandler;
import unnamed.ContextHolder;
import unnamed.DelayedKeyReset;
import unnamed.Dispatcher;
import unnamed.ErrorCodeException;
import unnamed.ExceptionLogger;
import unnamed.HintHideTask;
import unnamed.LayoutUpdateHandler;
import unnamed.ListStorage;
import unnamed.MainKeyEventTask;
import unnamed.MainShakeModifier;
import unnamed.MainThreadExecutor;
import unnamed.MemoizingSupplier;
import unnamed.MenuTileSprite;
import unnamed.OptionsActionBar;
import unnamed.PanelParallelModifier;
import unnamed.PendingPurchasesConfig;
import unnamed.PlayCoreLogger;
import unnamed.PrimaryActionBar;
import unnamed.ProxyHolder;
import unnamed.Purchase;
import unnamed.QueryPurchasesTask;
import unnamed.ReadOnlyList;
import unnamed.RegularReadOnlyList;
import unnamed.SaveActionBar;
import unnamed.ScrollEntityModifier;
import unnamed.SelectionEffectModifier;
import unnamed.StateReceiver;
import unnamed.StoreSession;
import unnamed.StringUtil;
import unnamed.TaggedDelegate;
import unnamed.TaskExecutors;
import unnamed.TaskRunnable;
import unnamed.TileEffectModifier;
import unnamed.TileFlashModifier;
import unnamed.TouchScrollPanel;
import unnamed.TouchableSprite;
import unnamed.UpdateChecker;
import unnamed.UpdateComponent;
import unnamed.UpdateInfoRequest;
import unnamed.UpdateManagerHolder;
import unnamed.UpdateResultListener;
import unnamed.UpdateServiceConnection;
import unnamed.UpdateTask;

/**
 * AndEngine calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in
 * that order. The regions and fonts loaded in the second step and the scenes made in the third are
 * therefore ready when the fourth builds the entities that the rest of the class reads.
 */
public class MainActivity extends LayoutGameActivity {
	/**
	 * The sounds are static and filled in onCreateResources. The play calls in this class check
	 * soundEffectsEnabled first, and a failed load there leaves the sound fields after it null.
	 */
	public static Sound settingsSound;
	public static Sound userSound;
	public static Sound selectSound;
	public static Sound startSound;
	public static Sound allSoftwareSound;
	public static Sound backSound;
	public static Sound endSound;
	public static Sound sleepSound;
	public static Sound homeSound;
	public static Sound touchSound;
	public static String appVersion;
	/**
	 * Layout state compared throughout the class and only ever assigned literal values. 100 is the
	 * row set up by enterMainMenu, 101 the All Software grid from enterSubMenu and 102 the
	 * show/hide editor entered from onResume. Under 103 handleConfirm focuses the six menu tiles,
	 * and under 104 the avatar selector at the top.
	 */
	public static int menuState;
	public static boolean backEdit;
	public static Sound newsSound;
	public static Sound shopSound;
	public static Sound albumSound;
	public static Sound controllerSound;
	/**
	 * Cell rectangles of the current layout, index-aligned with appIconSprites and, in state 102,
	 * with appCheckboxSprites. rebuildAppGrid appends cells and then reads them back by cell
	 * number, so unloadApplications has to empty the list before every rebuild.
	 */
	public static final ArrayList appRectangles = new ArrayList<>();
	/**
	 * One AppInfo (label, package, icon) per distinct launcher package found by loadInstalledApps.
	 * Each entry is appended in the same step as its appPackageNames entry, so the two lists share
	 * indexes.
	 */
	public static final ArrayList appInfos = new ArrayList<>();
	/**
	 * Package names from the last scan. Rows and grids show an ordered package only if it is
	 * listed here, and appIconRegions is built from this list.
	 */
	public static final ArrayList appPackageNames = new ArrayList<>();
	/**
	 * Scratch list for onResume, filled with the package list saved by the previous scan so it can
	 * be compared with a fresh one.
	 */
	public static final ArrayList installedPackageNames = new ArrayList<>();
	/**
	 * Display order of the apps, stored as NewApplicationsPackageArray. In states 100 and 101,
	 * cursorIndex indexes this list directly to find the focused app's package and label.
	 */
	public static final ArrayList orderedPackageNames = new ArrayList<>();
	/**
	 * Scratch list that onResume uses for set differences between the saved and the current
	 * package lists.
	 */
	public static final ArrayList removedPackageNames;
	/**
	 * For each ordered package, its position in appInfos; onCreateScene rebuilds it and writes it
	 * to IndexFromApplicationsPackageArray.
	 */
	public static final ArrayList selectedIndexes;
	/**
	 * Saved display mode. onCreateEngineOptions builds a fill resolution policy for 10000 and a
	 * fixed-ratio policy for 10001.
	 */
	public static int displayMode;
	/**
	 * When true at resume, onResume rebuilds the row from the saved order with the cursor on cell
	 * 0, skipping the package comparison, and then stores the flag as false.
	 */
	public static boolean customizeList;
	/**
	 * When onResume finds this set, the app at cursorIndex is moved to the front of
	 * orderedPackageNames; onResume clears it once the package list is non-empty.
	 */
	public static boolean appLaunched;
	/**
	 * When set, handleConfirm and revealNextApplication keep the current cursorIndex instead of
	 * deriving a new one, rebuildAppGrid skips resetPosition and unloadApplications keeps
	 * cursorIndex. handleConfirm clears the flag once the highlight is placed.
	 */
	public static boolean launchFlag;
	/**
	 * Set by openAllSoftware. In state 100, handleConfirm reads it to move the cursor onto the All
	 * Software slot at index 12 and then clears it.
	 */
	public static boolean jumpToAllSoftware;
	/**
	 * False while revealNextApplication is still showing grid cells, and true once it runs past
	 * the end. In state 101, handleBackAction ignores Back until then.
	 */
	public static boolean animationDone;
	/**
	 * Tells onResume whether to return to the All Software grid (101) or to the row (100);
	 * handleBackAction clears it.
	 */
	public static boolean subMenuRequested;
	public static final HashMap packageLabels;
	/**
	 * HUD holding the action bars and the volume and controller notifications. onCreateScene
	 * replaces it with a new HUD and sets that on the camera before onPopulateScene attaches
	 * entities to it.
	 */
	public static HUD hud;
	/**
	 * Together with entry 0 of backgroundProperties, turns the saved wallpaper on in
	 * loadBackground.
	 */
	public static Boolean backgroundEnabled;
	/**
	 * When true at resume, onResume opens the show/hide editor in state 102 instead of the row.
	 * handleBackAction and the save in handlePlusAction store it as false.
	 */
	public static Boolean callEdit;
	/**
	 * Read from the sound_effects preference, default true; it gates the sounds played in this
	 * class.
	 */
	public static Boolean soundEffectsEnabled;
	public Line topLine;
	public TiledTextureRegion allAppsAnimatedRegion;
	public TextureRegion bottomEffectsRegion;
	public TextureRegion allAppsIconRegion;
	public Sprite selectionEffectSprite;
	public Sprite allAppsIconSprite;
	public ScreenCapture screenCapture;
	public AudioManager audioManager;
	public Text titleText;
	/**
	 * Path of blurred.png in the files dir, where captureBlurredBackground has ScreenCapture write
	 * the current frame before ApplicationActivity starts.
	 */
	public String blurredImagePath;
	public TextureRegion adjustBarRegion;
	/**
	 * Display mode the engine was created with. After settings return, onActivityResult compares
	 * it with displayMode and restarts the activity if they differ, because the resolution policy
	 * is set when the engine is created.
	 */
	public int previousDisplayMode;
	public File blurredImageFile;
	public Sprite adjustBarSprite;
	public TiledTextureRegion controllerStatusRegion;
	public TextureRegion appSelectedRegion;
	public TextureRegion notificationVolumeRegion;
	public TiledSprite controllerStatusSprite;
	public TextureRegion mainCursorRegion;
	public Rectangle notificationBackground;
	public TiledSprite controllerNotificationSprite;
	public TextureRegion allSoftwareCursorRegion;
	public Sprite notificationVolumeSprite;
	public TiledTextureRegion controllerNotificationRegion;
	public TextureRegion topSelectorRegion;
	public TextureRegion touchControllerARegion;
	public String openMode;
	public TextureRegion bottomSelectorRegion;
	/**
	 * Each action bar is a HUD entity with two end caps, an icon and a label. While hidden, the
	 * bar and both caps are zero wide, which lets the show methods place bars right to left from
	 * the widths of the others.
	 */
	public PrimaryActionBar primaryActionBar;
	public String username;
	public TextureRegion subCursorRegion;
	public Sprite primaryActionLeftCap;
	/**
	 * Rectangle drawn at alpha 0 that carries selectionLabel, the title banner and its arrow.
	 * rebuildAppGrid attaches it to the panel content, and updateSelectionOverlay sizes it: 274
	 * square in the row and 188 square in the grids.
	 */
	public Rectangle selectionHighlight;
	public Sprite primaryActionRightCap;
	public Sprite mainCursorSprite;
	public Text primaryActionLabel;
	public Sprite allSoftwareCursorSprite;
	public Sprite touchControllerASprite;
	public Sprite topSelectorSprite;
	public TextureRegion touchControllerBRegion;
	public ComponentName deviceAdminComponent;
	public Sprite bottomSelectorSprite;
	public BackActionBar backActionBar;
	/**
	 * Seconds passed to ApplicationActivity as LOCKTIME, read from the locktime preference with a
	 * default of 60.
	 */
	public int lockTimeSeconds;
	public Sprite subCursorSprite;
	public Sprite backBarLeftCap;
	/**
	 * The news, store and album targets are reread by onActivityResult after request codes 200,
	 * 210 and 220 respectively, and all three after settings (50).
	 */
	public String newsUrl;
	public Sprite appSelectionFlash;
	public Sprite backBarRightCap;
	public String storePackage;
	public Text backLabel;
	public String albumPackage;
	public Sprite touchControllerBSprite;
	public TextureRegion allSoftwareButtonRegion;
	public TextureRegion touchControllerPlusRegion;
	public StoreSession storeSession;
	public TouchableSprite allSoftwareButton;
	public SaveActionBar saveActionBar;
	public BillingHelper billingClient;
	public Rectangle titleBanner;
	public Sprite saveActionLeftCap;
	public TextureRegion subTitleArrowRegion;
	public Sprite saveActionRightCap;
	public Sprite titleArrowSprite;
	public Text saveActionLabel;
	public TextureRegion subTitleLeftRegion;
	public Sprite saveActionIcon;
	public Sprite titleLeftSideSprite;
	public TextureRegion touchControllerMinusRegion;
	public Sprite titleRightSideSprite;
	public OptionsActionBar optionsActionBar;
	public TextureRegion subTitleRightRegion;
	public Sprite optionsBarLeftCap;
	public Font mainFont;
	public Sprite optionsBarRightCap;
	public Font smallFont;
	public Text optionsLabel;
	public Text selectionLabel;
	public Sprite touchControllerMinusSprite;
	public Text bannerLabel;
	public TextureRegion sideLeftRegion;
	public TextureRegion sideRightRegion;
	/**
	 * USERDATA preferences, opened by the first loadPreferences call together with
	 * preferencesEditor. Until that call both are null, which is why onActivityResult checks
	 * preferences before rereading values.
	 */
	public SharedPreferences preferences;
	public Rectangle leftEdgeRect;
	public DevicePolicyManager devicePolicyManager;
	public SharedPreferences.Editor preferencesEditor;
	public Rectangle rightEdgeRect;
	public BuildableBitmapTextureAtlas avatarAtlas;
	public Camera camera;
	public TiledTextureRegion wifiIconRegion;
	public AvatarButton avatarButton;
	public BuildableBitmapTextureAtlas mainAtlas;
	public TiledSprite wifiIconSprite;
	public TouchableSprite userAvatarSprite;
	public Scene auxiliaryScene;
	public TiledSprite batteryIconSprite;
	public Vibrator vibrator;
	public Scene mainScene;
	public Rectangle batteryLevelBar;
	public int selectedCount;
	public VertexBufferObjectManager vertexBufferManager;
	public TiledTextureRegion batteryIconRegion;
	public Text selectedCountLabel;
	public PackageManager packageManager;
	public Text batteryPercentLabel;
	/**
	 * Scrolling panel that owns the cells. It only exists after onPopulateScene, so
	 * rebuildAppGrid, enterMainMenu, enterSubMenu and handleConfirm return early while it is null.
	 */
	public TouchScrollPanel applicationWrapper;
	public Text batteryLevelLabel;
	public Text amPmLabel;
	public Text timeLabel;
	public BuildableBitmapTextureAtlas tileAtlas;
	public BuildableBitmapTextureAtlas backgroundAtlas;
	/**
	 * Display size in pixels, read in onCreate. onPopulateScene divides it by the 1280x720 camera
	 * size to get the panel's scaleX and scaleY.
	 */
	public int screenHeight;
	public Text selectorHintLabel;
	public Sprite backgroundSprite;
	public int screenWidth;
	public Rectangle selectorFrame;
	public Line bottomLine;
	public AnimatedSprite allAppsAnimatedSprite;
	/**
	 * One 256x256 atlas per package, appended in appPackageNames order by
	 * loadApplicationsResources, which first unloads and clears the previous set.
	 */
	public final ArrayList appAtlases = new ArrayList<>();
	/**
	 * Icon texture region per package name, refilled by loadApplicationsResources. The row, the
	 * grids and the launch flash all look icons up here by package.
	 */
	public final HashMap appIconRegions = new HashMap<>();
	public final ArrayList appIconSprites = new ArrayList<>();
	/**
	 * One checkbox sprite per editor cell in state 102. A visible checkbox means the package is
	 * kept when the editor saves, and selectedCount tracks how many are visible.
	 */
	public final ArrayList appCheckboxSprites = new ArrayList<>();
	/**
	 * The six menu tiles under the row, created in onPopulateScene from tileRegions and placed 108
	 * pixels apart.
	 */
	public final ArrayList tileSprites = new ArrayList<>();
	/**
	 * Index of the next grid cell revealNextApplication will show; it returns to 0 once the whole
	 * list is visible.
	 */
	public int loadIndex = 0;
	/**
	 * Set by activateTile. While it is set, handleConfirm keeps controllerCursor, and the next
	 * onResume puts focus back on the tile row in state 103 and clears the flag.
	 */
	public boolean tileActivated = false;
	/**
	 * Index of the focused item in applicationWrapper.items; in state 100, index 12 is the All
	 * Software slot. loadPreferences seeds it from the opened_application preference.
	 */
	public int cursorIndex = 0;
	/**
	 * Focused tile, 0 to 5, in state 103. moveSelectionDown sets it from the highlighted row cell,
	 * and handleConfirm maps it back to a cell when focus returns to the row.
	 */
	public int controllerCursor = 0;
	/**
	 * handleConfirm compares this with 100000 and 100001 to choose how the cursor is placed; it
	 * starts at 100000.
	 */
	public int inputSource = 100000;
	public boolean showCharging = false;
	public final ArrayList tileRegions = new ArrayList<>();
	/**
	 * True while a bounce started by moveSelectionDown is running. moveSelectionDown starts no new
	 * bounce while it is set, and the shake modifier receives this activity.
	 */
	public boolean selectorBouncing = false;
	public boolean keysLocked = false;
	/**
	 * Color settings of five entries each; entries 1 to 4 are red, green, blue and alpha as
	 * applyColorSettings reads them. The constructor fills in defaults, and applyColorSettings
	 * replaces them from the saved files.
	 */
	public final ArrayList selectorColors;
	public final ArrayList fontColors;
	public final ArrayList lineColors;
	public final ArrayList backgroundColors;
	public final ArrayList titleColors;
	/**
	 * Wallpaper settings from BackgroundPropertiesArray. Entry 0 switches the wallpaper on,
	 * entries 1 and 2 are the sprite's x and y, and entry 3 chooses the blurred file;
	 * loadBackground reads no other entry.
	 */
	public ArrayList backgroundProperties;
	public Boolean buttonHeld;
	public boolean resetToMain;
	public boolean controllerInUse;
	/**
	 * Guard against a second A press while an action is running. handlePrimaryAction sets it. It
	 * is cleared at the end of rebuildAppGrid, in onActivityResult, and in the editor, avatar and
	 * tile 5 paths.
	 */
	public boolean actionInProgress;
	public int idleCounter;
	public Boolean selectSoundPending;
	public boolean updatePrompted;
	public int updateAttempts;
	/**
	 * Receiver for Bluetooth ACL connect and disconnect broadcasts, registered at the end of
	 * onCreate and unregistered in onDestroy.
	 */
	public final StateReceiver connectivityReceiver;

	static {
		// Static fields outlive an activity instance within the same process, so these are start
		// values only; the shared lists are cleared where they are refilled, in onCreateScene,
		// loadInstalledApps and onResume.
		removedPackageNames = new ArrayList<>();
		selectedIndexes = new ArrayList<>();
		displayMode = 10001;
		customizeList = false;
		appLaunched = false;
		launchFlag = false;
		jumpToAllSoftware = false;
		animationDone = false;
		subMenuRequested = false;
		packageLabels = new HashMap<>();
		// Start value only; onCreateScene replaces it with a fresh HUD for the camera.
		hud = new HUD();
		callEdit = backgroundEnabled = Boolean.FALSE;
		soundEffectsEnabled = Boolean.TRUE;
	}

	/**
	 * Builds the default color lists, the same values applyColorSettings falls back to when a
	 * saved list cannot be read, so the sprites have usable colors before any file is loaded.
	 */
	public MainActivity() {
		Float zero = Float.valueOf(0.0f);
		Float one = Float.valueOf(1.0f);
		this.selectorColors = new ArrayList<>(Arrays.asList(new Float[] { zero, one, one, one, one }));
		this.fontColors = new ArrayList<>(Arrays.asList(new Float[] { one, one, one, one, one }));
		this.lineColors = new ArrayList<>(Arrays.asList(new Float[] { one, one, one, one, one }));
		this.backgroundColors = new ArrayList<>(Arrays.asList(new Float[] { one, zero, zero, zero, zero }));
		this.titleColors = new ArrayList<>(Arrays.asList(new Float[] { one, Float.valueOf(0.102f), Float.valueOf(0.741f), one, one }));
		this.backgroundProperties = new ArrayList<>(Arrays.asList(new Float[] { zero, zero, zero, zero, zero, one, one, one, one, one }));
		this.buttonHeld = Boolean.FALSE;
		this.resetToMain = false;
		this.controllerInUse = false;
		this.actionInProgress = false;
		this.idleCounter = 0;
		this.selectSoundPending = Boolean.FALSE;
		this.updatePrompted = false;
		this.updateAttempts = 0;
		this.connectivityReceiver = new StateReceiver(this, 3);
	}

	/**
	 * Gives code outside the class access to the engine, which AndEngine keeps in the protected
	 * mEngine field.
	 */
	public static Engine engineOf(MainActivity activity) {
		return activity.mEngine;
	}

	/**
	 * Scales by one factor so the larger side becomes maxSize, with filtering. A 512x256 bitmap
	 * with 256 gives scale min(0.5, 1) = 0.5 and a 256x128 result, while a 128x64 bitmap is
	 * enlarged by 2 to 256x128.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float maxSize) {
		float scale = Math.min(maxSize / bitmap.getWidth(), maxSize / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(scale * bitmap.getHeight()), true);
	}

	/**
	 * Reloads the five color lists from their files and applies each enabled one. Selector colors
	 * go to the five cursor sprites, font colors to icons, labels and the status bar, line colors
	 * to the two dividers, title colors to the name labels, and background colors to the panel
	 * cells. A disabled selector color gets a looping pulse instead.
	 */
	public final void applyColorSettings() {
		Float zero = 0.0f;
		Float one = 1.0f;
		// loadSavedList returns null when a file cannot be read, so addAll throws and the catch
		// appends the default values.
		try {
			selectorColors.clear();
			selectorColors.addAll(loadSavedList("SelectorColorArray"));
			fontColors.clear();
			fontColors.addAll(loadSavedList("FontColorArray"));
			lineColors.clear();
			lineColors.addAll(loadSavedList("LineColorArray"));
			titleColors.clear();
			titleColors.addAll(loadSavedList("ApplicationTitleColorArray"));
			backgroundColors.clear();
			backgroundColors.addAll(loadSavedList("ApplicationBackgroundColorArray"));
		} catch (Exception e) {
			selectorColors.addAll(Arrays.asList(new Float[] { zero, one, one, one, one }));
			fontColors.addAll(Arrays.asList(new Float[] { one, one, one, one, one }));
			lineColors.addAll(Arrays.asList(new Float[] { one, one, one, one, one }));
			titleColors.addAll(Arrays.asList(new Float[] { one, Float.valueOf(0.102f), Float.valueOf(0.741f), one, one }));
			backgroundColors.addAll(Arrays.asList(new Float[] { one, zero, zero, zero, zero }));
		}
		// The first entry of each color list tells whether the custom color is enabled
		if ((Float) selectorColors.get(0) == 1.0f) {
			// Running pulse modifiers are removed first, because a ColorModifier left in place
			// would keep overwriting the fixed color on every frame.
			this.mainCursorSprite.clearEntityModifiers();
			this.allSoftwareCursorSprite.clearEntityModifiers();
			this.bottomSelectorSprite.clearEntityModifiers();
			this.subCursorSprite.clearEntityModifiers();
			this.topSelectorSprite.clearEntityModifiers();
			float red = (Float) selectorColors.get(1);
			float green = (Float) selectorColors.get(2);
			float blue = (Float) selectorColors.get(3);
			float alpha = (Float) selectorColors.get(4);
			this.mainCursorSprite.setColor(red, green, blue, alpha);
			this.allSoftwareCursorSprite.setColor(red, green, blue, alpha);
			this.bottomSelectorSprite.setColor(red, green, blue, alpha);
			this.subCursorSprite.setColor(red, green, blue, alpha);
			this.topSelectorSprite.setColor(red, green, blue, alpha);
		} else {
			// Each cursor fades from white to (0.1372, 0.6353, 1.0), the accent color the labels
			// use, and back again, taking 0.5 s each way and looping indefinitely.
			this.mainCursorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[] {
					new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f) })));
			this.allSoftwareCursorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[] {
					new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f) })));
			this.bottomSelectorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[] {
					new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f) })));
			this.subCursorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[] {
					new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f) })));
			this.topSelectorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[] {
					new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f) })));
		}
		// Font color also covers the controller icons, the save icon, the battery, Wi-Fi and clock
		// items, and the title text and its icon.
		if ((Float) fontColors.get(0) == 1.0f) {
			float red = (Float) fontColors.get(1);
			float green = (Float) fontColors.get(2);
			float blue = (Float) fontColors.get(3);
			float alpha = (Float) fontColors.get(4);
			this.touchControllerASprite.setColor(red, green, blue, alpha);
			this.touchControllerBSprite.setColor(red, green, blue, alpha);
			this.saveActionIcon.setColor(red, green, blue, alpha);
			this.primaryActionLabel.setColor(red, green, blue, alpha);
			this.backLabel.setColor(red, green, blue, alpha);
			this.saveActionLabel.setColor(red, green, blue, alpha);
			this.controllerStatusSprite.setColor(red, green, blue, alpha);
			this.batteryIconSprite.setColor(red, green, blue, alpha);
			this.batteryLevelBar.setColor(red, green, blue, alpha);
			this.batteryPercentLabel.setColor(red, green, blue, alpha);
			this.batteryLevelLabel.setColor(red, green, blue, alpha);
			this.wifiIconSprite.setColor(red, green, blue, alpha);
			this.amPmLabel.setColor(red, green, blue, alpha);
			this.timeLabel.setColor(red, green, blue, alpha);
			this.titleText.setColor(red, green, blue, alpha);
			this.allAppsIconSprite.setColor(red, green, blue, alpha);
		}
		if ((Float) lineColors.get(0) == 1.0f) {
			float red = (Float) lineColors.get(1);
			float green = (Float) lineColors.get(2);
			float blue = (Float) lineColors.get(3);
			float alpha = (Float) lineColors.get(4);
			this.bottomLine.setColor(red, green, blue, alpha);
			this.topLine.setColor(red, green, blue, alpha);
		}
		if ((Float) titleColors.get(0) == 1.0f) {
			float red = (Float) titleColors.get(1);
			float green = (Float) titleColors.get(2);
			float blue = (Float) titleColors.get(3);
			float alpha = (Float) titleColors.get(4);
			this.selectionLabel.setColor(red, green, blue, alpha);
			this.bannerLabel.setColor(red, green, blue, alpha);
			this.selectorHintLabel.setColor(red, green, blue, alpha);
		}
		// Cell tinting is skipped while the panel does not exist yet.
		if ((Float) backgroundColors.get(0) == 1.0f) {
			TouchScrollPanel wrapper = this.applicationWrapper;
			if (wrapper != null) {
				float red = (Float) backgroundColors.get(1);
				float green = (Float) backgroundColors.get(2);
				float blue = (Float) backgroundColors.get(3);
				float alpha = (Float) backgroundColors.get(4);
				ArrayList items = wrapper.items;
				int state = MainActivity.menuState;
				// In state 100 the last item is left out; that item is the transparent All
				// Software slot when one was added, so with 13 items, indexes 0 to 11 are tinted.
				// States 101 and 102 tint every cell, and other states tint none.
				int count = state == 100 ? items.size() - 1 : state != 101 && state != 102 ? 0 : items.size();
				for (int i = 0; i < count; i++) {
					((RectangularShape) items.get(i)).setColor(red, green, blue, alpha);
				}
			}
		}
	}

	/**
	 * Makes the six tiles visible and touchable again after hideTiles. Tile 2 has two frames and
	 * activateTile leaves it on frame 1, so it is put back on frame 0.
	 */
	public final void showTiles() {
		ArrayList tiles = this.tileSprites;
		for (int i = 0; i < 6; i++) {
			((MenuTileSprite) tiles.get(i)).setVisible(true);
			this.mainScene.registerTouchArea((ITouchArea) tiles.get(i));
		}
		if (((MenuTileSprite) tiles.get(2)).getCurrentTileIndex() == 1) {
			((MenuTileSprite) tiles.get(2)).setCurrentTileIndex(0);
		}
	}

	/**
	 * Does nothing while the bar is visible, so new text needs hidePrimaryAction first; this is
	 * why callers hide all three bars and then show them again. The bar spans the icon, a 10-pixel
	 * gap and the label, with its right cap ending at x 1240. A 40-wide icon and a 60-wide label
	 * give width 110 and x 1109, with the right cap at 110 inside the bar.
	 */
	public final void showPrimaryAction(String text) {
		if (!this.primaryActionBar.isVisible()) {
			this.primaryActionBar.setVisible(true);
			this.primaryActionLabel.setText(text);
			this.primaryActionLabel.setAlpha(1.0f);
			this.touchControllerASprite.setAlpha(1.0f);
			this.primaryActionRightCap.setWidth(21.0f);
			this.primaryActionLeftCap.setWidth(21.0f);
			this.primaryActionBar.setWidth(this.primaryActionLabel.getWidth() + (this.touchControllerASprite.getWidth() + 10.0f));
			this.primaryActionBar.setX(1240.0f - this.primaryActionBar.getWidth() - this.primaryActionLeftCap.getWidth());
			this.primaryActionRightCap.setX(this.primaryActionBar.getWidth());
			MainActivity.hud.registerTouchArea(this.primaryActionBar);
			setPrimaryActionHighlight(false);
		}
	}

	/**
	 * Places the Back bar to the left of the primary bar using the primary bar's current width, so
	 * it must be shown after showPrimaryAction. With the primary bar at width 110, a 90-wide back
	 * bar gets x = 1240 − 110 − 21 − 90 − 21 − 21 = 977.
	 */
	public final void showBackAction() {
		if (!this.backActionBar.isVisible()) {
			this.backActionBar.setVisible(true);
			this.backLabel.setText("Back");
			this.backBarRightCap.setWidth(21.0f);
			this.backBarLeftCap.setWidth(21.0f);
			this.backActionBar.setWidth(this.backLabel.getWidth() + (this.touchControllerBSprite.getWidth() + 10.0f));
			// A hidden primary bar has zero width and zero-width caps, so only the back bar's
			// right cap is subtracted: a 90-wide bar lands at 1240 − 90 − 21 = 1129.
			if (this.primaryActionBar.getWidth() == 0.0f) {
				this.backActionBar.setX(1240.0f - this.primaryActionBar.getWidth() - this.primaryActionLeftCap.getWidth() - this.backActionBar.getWidth()
						- this.backBarRightCap.getWidth());
			} else {
				this.backActionBar.setX(1240.0f - this.primaryActionBar.getWidth() - this.primaryActionLeftCap.getWidth() - this.backActionBar.getWidth()
						- this.backBarLeftCap.getWidth() - this.backBarRightCap.getWidth());
			}
			this.backBarRightCap.setX(this.backActionBar.getWidth());
			MainActivity.hud.registerTouchArea(this.backActionBar);
			setBackActionHighlight(false);
			Log.e("ShowControllerB", this.primaryActionBar.getWidth() + ", " + this.primaryActionLeftCap.getWidth() + ", " + this.backActionBar.getWidth() + ", "
					+ this.backBarLeftCap.getWidth() + ", " + this.backBarRightCap.getWidth());
		}
	}

	/**
	 * Places the save bar to the left of the primary and back bars using their current widths, so
	 * it is shown last. The first branch, taken whenever the primary bar is hidden, leaves out the
	 * save bar's own left cap.
	 */
	public final void showSaveAction(String text) {
		if (!this.saveActionBar.isVisible()) {
			this.saveActionBar.setVisible(true);
			this.saveActionLabel.setText(text);
			this.saveActionRightCap.setWidth(21.0f);
			this.saveActionLeftCap.setWidth(21.0f);
			this.saveActionBar.setWidth(this.saveActionLabel.getWidth() + (this.saveActionIcon.getWidth() + 10.0f));
			if (this.primaryActionBar.getWidth() == 0.0f && this.backActionBar.getWidth() == 0.0f || this.primaryActionBar.getWidth() == 0.0f) {
				this.saveActionBar.setX(1240.0f - this.primaryActionBar.getWidth() - this.primaryActionLeftCap.getWidth() - this.backActionBar.getWidth()
						- this.backBarLeftCap.getWidth() - this.backBarRightCap.getWidth() - this.saveActionBar.getWidth() - this.saveActionRightCap.getWidth());
			} else {
				this.saveActionBar.setX(1240.0f - this.primaryActionBar.getWidth() - this.primaryActionLeftCap.getWidth() - this.backActionBar.getWidth()
						- this.backBarLeftCap.getWidth() - this.backBarRightCap.getWidth() - this.saveActionBar.getWidth() - this.saveActionLeftCap.getWidth()
						- this.saveActionRightCap.getWidth());
			}
			this.saveActionRightCap.setX(this.saveActionBar.getWidth());
			MainActivity.hud.registerTouchArea(this.saveActionBar);
			setSaveHighlight(false);
		}
	}

	/**
	 * Places the cursor for the current menuState and shows the matching action bars. Most
	 * navigation, rebuild and resume paths end by calling it, so it has to handle cursors carried
	 * over through launchFlag, jumpToAllSoftware and resetToMain.
	 */
	public final void handleConfirm() {
		if (this.applicationWrapper != null) {
			// selectSoundPending makes the next confirm play the select sound once.
			if (MainActivity.soundEffectsEnabled && this.selectSoundPending) {
				MainActivity.selectSound.play();
				this.selectSoundPending = Boolean.FALSE;
			}
			int state = MainActivity.menuState;
			int i = 0;
			if (state == 100) {
				// The highlight is hidden while it moves and shown again once it sits at its new
				// cell.
				try {
					this.applicationWrapper.highlightSprite.setVisible(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.e("PressA", this.cursorIndex + " " + MainActivity.jumpToAllSoftware + " " + MainActivity.launchFlag + " " + this.inputSource);
				// With inputSource 100001 the current cursorIndex is kept. With 100000 the cursor
				// is derived from the grid position, launchFlag, jumpToAllSoftware or resetToMain.
				if (this.inputSource == 100001) {
					int index = this.cursorIndex;
					// Index 12 is the All Software slot, which offers only OK; cells 0 to 11 offer
					// Start and Options.
					if (index == 12) {
						this.applicationWrapper.setHighlight(this.allSoftwareCursorSprite);
						hidePrimaryAction();
						hideBackAction();
						hideSaveAction();
						showPrimaryAction("OK");
					} else if (index >= 0 && index < 12) {
						this.applicationWrapper.setHighlight(this.mainCursorSprite);
						hidePrimaryAction();
						hideBackAction();
						hideSaveAction();
						showPrimaryAction("Start");
						showSaveAction("Options");
					}
					if (MainActivity.launchFlag) {
						// The cursor sits 9 pixels left of its cell, which centers the 274-wide
						// highlight on a 256-wide cell. Cells are 270 apart, so cell 3 at x 810
						// puts the cursor at 801.
						this.applicationWrapper.highlightSprite.setX(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 9.0f);
						MainActivity.launchFlag = false;
					} else if (MainActivity.jumpToAllSoftware) {
						this.cursorIndex = 12;
						this.applicationWrapper.setHighlight(this.allSoftwareCursorSprite);
						this.applicationWrapper.highlightSprite.setX(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 9.0f);
						MainActivity.jumpToAllSoftware = false;
						hidePrimaryAction();
						hideBackAction();
						hideSaveAction();
						showPrimaryAction("OK");
					}
					this.applicationWrapper.highlightSprite.setVisible(true);
					Log.e("PressA", "" + this.cursorIndex);
					Log.e("PressA", this.allSoftwareCursorSprite.isVisible() + " " + this.allSoftwareCursorSprite.getX() + " "
							+ ((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() + " " + MainActivity.jumpToAllSoftware + " " + MainActivity.launchFlag);
					this.selectionHighlight.setVisible(true);
					updateSelectionOverlay();
				} else if (this.inputSource == 100000) {
					if (MainActivity.launchFlag) {
						this.applicationWrapper.setHighlight(this.mainCursorSprite);
						this.applicationWrapper.highlightSprite.setX(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 9.0f);
						MainActivity.launchFlag = false;
						hidePrimaryAction();
						hideBackAction();
						hideSaveAction();
						showPrimaryAction("Start");
						showSaveAction("Options");
					} else if (!MainActivity.jumpToAllSoftware) {
						// Pick the first item at the left edge and offset it by the tile column that was focused
						int index = 0;
						while (index < this.applicationWrapper.items.size()) {
							if (!((RectangularShape) this.applicationWrapper.items.get(index)).collidesWith(this.applicationWrapper.slotZone)) {
								index++;
								continue;
							}
							this.applicationWrapper.setHighlight(this.mainCursorSprite);
							hidePrimaryAction();
							hideBackAction();
							hideSaveAction();
							showPrimaryAction("Start");
							showSaveAction("Options");
							// resetToMain sends the cursor to cell 0. Otherwise the tile column
							// picks one of the first four visible cells: with the first visible
							// cell at 4 and tile 3 focused, cursorIndex becomes 6.
							if (this.resetToMain) {
								this.cursorIndex = 0;
								this.resetToMain = false;
							} else {
								int column = this.controllerCursor;
								if (column == 0) {
									this.cursorIndex = index;
								} else if (column == 1 || column == 2) {
									this.cursorIndex = index + 1;
								} else if (column == 3 || column == 4) {
									this.cursorIndex = index + 2;
								} else if (column == 5) {
									this.cursorIndex = index + 3;
									// With tile 5 focused and the first visible cell at 9, the
									// index reaches 12, the All Software slot, so the bar offers
									// OK instead of Start.
									if (this.cursorIndex >= 12) {
										this.applicationWrapper.setHighlight(this.allSoftwareCursorSprite);
										hidePrimaryAction();
										hideBackAction();
										hideSaveAction();
										showPrimaryAction("OK");
									}
								}
							}
							this.applicationWrapper.highlightSprite.setX(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 9.0f);
							break;
						}
						// The tile focus is kept only while tileActivated is set.
						if (!this.tileActivated) {
							this.controllerCursor = 0;
						}
					} else if (this.resetToMain) {
						this.applicationWrapper.setHighlight(this.mainCursorSprite);
						hidePrimaryAction();
						hideBackAction();
						hideSaveAction();
						showPrimaryAction("Start");
						showSaveAction("Options");
						this.cursorIndex = 0;
						this.resetToMain = false;
						this.applicationWrapper.highlightSprite.setX(((RectangularShape) this.applicationWrapper.items.get(0)).getX() - 9.0f);
					} else {
						this.cursorIndex = 12;
						this.applicationWrapper.setHighlight(this.allSoftwareCursorSprite);
						this.applicationWrapper.highlightSprite.setX(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 9.0f);
						MainActivity.jumpToAllSoftware = false;
						hidePrimaryAction();
						hideBackAction();
						hideSaveAction();
						showPrimaryAction("OK");
					}
					this.applicationWrapper.highlightSprite.setVisible(true);
					this.selectionHighlight.setVisible(true);
					updateSelectionOverlay();
				}
			} else if (state != 101 && state != 102) {
				// On the tile row only the bottom selector and its frame are shown. The focused
				// tile is scaled by 1.0930233 around (43, 43), and the other five go back to scale
				// 1.
				if (state == 103) {
					hidePrimaryAction();
					hideBackAction();
					hideSaveAction();
					showPrimaryAction("OK");
					this.applicationWrapper.highlightSprite.setVisible(false);
					this.selectionHighlight.setVisible(false);
					this.topSelectorSprite.setVisible(false);
					this.bottomSelectorSprite.setVisible(true);
					this.selectorFrame.setVisible(true);
					ArrayList tiles = this.tileSprites;
					for (; i < 6; i++) {
						((MenuTileSprite) tiles.get(this.controllerCursor)).setScaleCenter(43.0f, 43.0f);
						int column = this.controllerCursor;
						if (i != column) {
							((MenuTileSprite) tiles.get(i)).setScale(1.0f);
						} else {
							((MenuTileSprite) tiles.get(column)).setScale(1.0930233f);
						}
					}
					// The selector and frame sit 9 pixels up and left of the focused tile, the
					// same margin the row cursor uses; tile 2 at x 543 puts them at x 534.
					this.bottomSelectorSprite.setPosition(((MenuTileSprite) tiles.get(this.controllerCursor)).getX() - 9.0f,
							((MenuTileSprite) tiles.get(this.controllerCursor)).getY() - 9.0f);
					this.selectorFrame.setPosition(((MenuTileSprite) tiles.get(this.controllerCursor)).getX() - 9.0f,
							((MenuTileSprite) tiles.get(this.controllerCursor)).getY() - 9.0f);
					updateSelectionOverlay();
					return;
				}
				// Avatar focus shows only the top selector and its frame, both at the fixed point
				// (55, 30).
				if (state == 104) {
					hidePrimaryAction();
					hideBackAction();
					hideSaveAction();
					showPrimaryAction("OK");
					this.applicationWrapper.highlightSprite.setVisible(false);
					this.selectionHighlight.setVisible(false);
					this.bottomSelectorSprite.setVisible(false);
					this.topSelectorSprite.setVisible(true);
					this.selectorFrame.setVisible(true);
					this.topSelectorSprite.setPosition(55.0f, 30.0f);
					this.selectorFrame.setPosition(55.0f, 30.0f);
					updateSelectionOverlay();
					return;
				}
			} else {
				// Grid cells are 174 wide, and the 188-wide highlight sits 7 pixels up and left of
				// its cell.
				try {
					this.applicationWrapper.highlightSprite.setVisible(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (this.inputSource == 100001) {
					this.applicationWrapper.setHighlight(this.subCursorSprite);
					Log.e("ShowSelector1", MainActivity.menuState + ", " + this.inputSource + ", " + this.cursorIndex + ", "
							+ ((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() + ", "
							+ ((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getY());
					if (MainActivity.launchFlag) {
						this.applicationWrapper.highlightSprite.setPosition(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 7.0f,
								((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getY() - 7.0f);
						MainActivity.launchFlag = false;
					}
					scrollToSelection(this.cursorIndex);
					this.applicationWrapper.highlightSprite.setVisible(true);
					this.selectionHighlight.setVisible(true);
					updateSelectionOverlay();
				} else if (this.inputSource == 100000) {
					if (!MainActivity.launchFlag) {
						// Without a carried-over cursor, the cursor goes to the first cell of a
						// row (an index divisible by 6) that touches bottomStrip. If no such cell
						// touches it, cursorIndex keeps its old value.
						for (; i < this.applicationWrapper.items.size(); i++) {
							if (i % 6 == 0 && ((RectangularShape) this.applicationWrapper.items.get(i)).collidesWith(this.applicationWrapper.bottomStrip)) {
								this.applicationWrapper.setHighlight(this.subCursorSprite);
								this.cursorIndex = i;
								this.applicationWrapper.highlightSprite.setPosition(((RectangularShape) this.applicationWrapper.items.get(i)).getX() - 7.0f,
										((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getY() - 7.0f);
								break;
							}
						}
					} else {
						this.applicationWrapper.setHighlight(this.subCursorSprite);
						this.applicationWrapper.highlightSprite.setPosition(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 7.0f,
								((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getY() - 7.0f);
						MainActivity.launchFlag = false;
					}
					this.applicationWrapper.highlightSprite.setVisible(true);
					this.selectionHighlight.setVisible(true);
					updateSelectionOverlay();
				}
				// Only the All Software grid gets its bars here; the editor (102) gets Hide or
				// Show, Back and Save from updateSelectionOverlay.
				if (MainActivity.menuState == 101) {
					hidePrimaryAction();
					hideBackAction();
					hideSaveAction();
					showPrimaryAction("Start");
					showBackAction();
					showSaveAction("Options");
				}
			}
		}
	}

	/**
	 * Restores the row's status items. The top divider and the scrollbar belong to the grid
	 * layouts and are hidden, the reverse of hideStatusBar.
	 */
	public final void showStatusBar() {
		this.batteryIconSprite.setVisible(true);
		this.batteryLevelLabel.setVisible(true);
		this.batteryPercentLabel.setVisible(true);
		this.wifiIconSprite.setVisible(true);
		this.timeLabel.setVisible(true);
		this.amPmLabel.setVisible(true);
		this.topLine.setVisible(false);
		this.applicationWrapper.scrollbar.setVisible(false);
	}

	// Reveals the grid items one after another; the timer callback continues the sequence
	public final void revealNextApplication() {
		ArrayList ordered = MainActivity.orderedPackageNames;
		if (this.loadIndex < ordered.size()) {
			MainActivity.animationDone = false;
			try {
				int index = this.loadIndex;
				ArrayList rectangles = MainActivity.appRectangles;
				// Cells 0 to 18 appear one per call, each followed by a 15 ms timer, and this
				// branch does not advance loadIndex itself. A later index is shown, advanced and
				// recursed on at once, so the remaining cells appear in one pass.
				if (index <= 18) {
					((Rectangle) rectangles.get(index)).setVisible(true);
					this.mEngine.registerUpdateHandler(new TimerHandler(0.015f, new ProxyHolder(this, 7)));
					int current = this.loadIndex;
					// The cursor is placed only once: after cell 18, or after the last cell of a
					// shorter list. With 10 apps that is index 9; with 40 apps it is index 18.
					if (current != 18 && current != ordered.size() - 1) {
						return;
					}
					if (!MainActivity.launchFlag) {
						this.cursorIndex = 0;
					}
					handleConfirm();
					return;
				}
				((Rectangle) rectangles.get(index)).setVisible(true);
				this.loadIndex++;
				revealNextApplication();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		// Past the end, the counter resets and animationDone lets Back work again in state 101.
		this.loadIndex = 0;
		MainActivity.animationDone = true;
	}

	/**
	 * Scrolls the grid content so the item at index is inside the visible band. above is how far
	 * the item sits above the top edge, and below is the room left under it. With content at y −88
	 * and an item at y 651 (row 3: 3 × 184 + 99), above = 88 − 88 + 99 − 651 = −552 and below = 7.
	 * Since 7 is under 375, the content scrolls to −88 − 368 = −456.
	 */
	public final void scrollToSelection(int index) {
		float above = Math.abs(this.applicationWrapper.content.getY()) + -88.0f + 99.0f - ((RectangularShape) this.applicationWrapper.items.get(index)).getY();
		float below = Math.abs(this.applicationWrapper.content.getY()) + -88.0f + 99.0f + 559.0f - ((RectangularShape) this.applicationWrapper.items.get(index)).getY();
		// Only content that is already scrolled can move back. Content at −288 with an item at y
		// 283 gives above = 288 − 88 + 99 − 283 = 16, so the content moves to −272.
		if (this.applicationWrapper.content.getY() < -88.0f && above > 0.0f) {
			Entity content = this.applicationWrapper.content;
			content.registerEntityModifier(new ScrollEntityModifier(this, content.getY(), this.applicationWrapper.content.getY() + above, 0));
			return;
		}
		if (this.applicationWrapper.content.getY() <= -88.0f && below < 375.0f) {
			Entity content = this.applicationWrapper.content;
			content.registerEntityModifier(new ScrollEntityModifier(this, content.getY(), this.applicationWrapper.content.getY() - (375.0f - below), 1));
		}
	}

	/**
	 * Sizes and places the selection frame and the name label or banner around cursorIndex for the
	 * current state. In state 102 it also refreshes the editor's Hide or Show bar, and it ends by
	 * registering a LayoutUpdateHandler on the scene.
	 */
	public final void updateSelectionOverlay() {
		int state = MainActivity.menuState;
		ArrayList ordered = MainActivity.orderedPackageNames;
		HashMap labels = MainActivity.packageLabels;
		if (state == 100) {
			this.selectionHighlight.setSize(274.0f, 274.0f);
			// The 274-square frame extends 9 pixels past the 256 cell on each side, and the row's
			// cells lie at y 0, so the frame starts at −9 on both axes.
			this.selectionHighlight.setPosition(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 9.0f, -9.0f);
			if (this.applicationWrapper.highlightSprite.isVisible()) {
				this.selectionLabel.setVisible(true);
				this.titleBanner.setVisible(false);
				this.titleArrowSprite.setVisible(false);
			} else {
				this.selectionLabel.setVisible(false);
				this.titleBanner.setVisible(false);
				this.titleArrowSprite.setVisible(false);
			}
			// Names are centered in the 274-wide frame, so a 100-wide label goes to x 87. App
			// names sit at y −45 relative to the frame, and the All Software name at −8.
			if (this.cursorIndex == 12) {
				this.selectionLabel.setText("All Software");
				this.selectionLabel.setPosition((274.0f - this.selectionLabel.getWidth()) / 2.0f, -8.0f);
			} else {
				this.selectionLabel.setText((CharSequence) labels.get(ordered.get(this.cursorIndex)));
				this.selectionLabel.setPosition((274.0f - this.selectionLabel.getWidth()) / 2.0f, -45.0f);
			}
		} else if (state != 101 && state != 102) {
			if (state == 103) {
				this.selectorFrame.setSize(104.0f, 104.0f);
				ArrayList tiles = this.tileSprites;
				this.selectorFrame.setPosition(((MenuTileSprite) tiles.get(this.controllerCursor)).getX() - 9.0f,
						((MenuTileSprite) tiles.get(this.controllerCursor)).getY() - 9.0f);
				if (this.bottomSelectorSprite.isVisible()) {
					this.selectionLabel.setVisible(false);
					this.titleBanner.setVisible(false);
					this.titleArrowSprite.setVisible(false);
				}
			} else if (state == 104) {
				this.selectorFrame.setSize(70.0f, 70.0f);
				this.selectorFrame.setPosition(55.0f, 30.0f);
				if (this.topSelectorSprite.isVisible()) {
					this.selectionLabel.setVisible(false);
					this.titleBanner.setVisible(false);
					this.titleArrowSprite.setVisible(false);
				}
			}
		} else {
			this.selectionHighlight.setSize(188.0f, 188.0f);
			this.selectionHighlight.setPosition(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 7.0f,
					((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getY() - 7.0f);
			if (this.applicationWrapper.highlightSprite.isVisible()) {
				this.selectionLabel.setVisible(false);
				this.titleBanner.setVisible(true);
				this.titleArrowSprite.setVisible(true);
			} else {
				this.selectionLabel.setVisible(false);
				this.titleBanner.setVisible(false);
				this.titleArrowSprite.setVisible(false);
			}
			int currentState = MainActivity.menuState;
			if (currentState == 101) {
				// The All Software grid is built from the ordered list and the editor from
				// appInfos order, so each state reads its label from the matching list.
				this.bannerLabel.setText((CharSequence) labels.get(ordered.get(this.cursorIndex)));
			} else if (currentState == 102) {
				this.bannerLabel.setText(((AppInfo) MainActivity.appInfos.get(this.cursorIndex)).label);
				hidePrimaryAction();
				hideBackAction();
				hideSaveAction();
				if (((Sprite) this.appCheckboxSprites.get(this.cursorIndex)).isVisible()) {
					showPrimaryAction("Hide");
				} else {
					showPrimaryAction("Show");
				}
				showBackAction();
				showSaveAction("Save");
			}
			// The banner is 30 pixels wider than its label. A 200-wide label gives a 230-wide
			// banner, centered at (188 − 230) / 2 = −21 over the grid cell.
			this.titleBanner.setWidth(this.bannerLabel.getWidth() + 30.0f);
			float bannerWidth = this.titleLeftSideSprite.getWidth() + this.titleBanner.getWidth();
			// Banners wider than the cell are pinned to the grid edge on the outer columns
			if (this.titleRightSideSprite.getWidth() + bannerWidth > 284.0f) {
				// On the outer columns, a banner that is too wide is pinned. In column 0 it starts
				// at the left side sprite's width minus 48; in column 5 its right side sprite ends
				// at x 236 relative to the frame. Inner columns stay centered.
				int column = this.cursorIndex % 6;
				if (column == 0 || column == 5) {
					if (column == 0) {
						this.titleBanner.setPosition(this.titleLeftSideSprite.getWidth() + -55.0f + 7.0f, -this.bannerLabel.getHeight() - 18.0f);
					} else if (column == 5) {
						this.titleBanner.setPosition(-(this.titleRightSideSprite.getWidth() + this.titleBanner.getWidth() - 236.0f), -this.bannerLabel.getHeight() - 18.0f);
					}
				} else {
					this.titleBanner.setPosition((188.0f - this.titleBanner.getWidth()) / 2.0f, -this.bannerLabel.getHeight() - 18.0f);
				}
			} else {
				this.titleBanner.setPosition((188.0f - this.titleBanner.getWidth()) / 2.0f, -this.bannerLabel.getHeight() - 18.0f);
			}
			// The label is centered inside the banner and the arrow under the middle of the
			// 188-wide frame; the right side sprite starts where the banner ends.
			this.bannerLabel.setX((this.titleBanner.getWidth() - this.bannerLabel.getWidth()) / 2.0f);
			this.titleArrowSprite.setPosition((188.0f - this.titleArrowSprite.getWidth()) / 2.0f, -6.0f);
			this.titleRightSideSprite.setX(this.titleBanner.getWidth());
		}
		this.mainScene.registerUpdateHandler(new LayoutUpdateHandler(this));
	}

	/**
	 * Builds the cells for the current menuState into the panel from orderedPackageNames (every
	 * scanned package in state 102) and appIconRegions, then attaches the selection frame and
	 * reapplies colors. Callers set menuState and call unloadApplications first, because cells are
	 * appended to appRectangles and then read back by cell number.
	 */
	public final void rebuildAppGrid() {
		TouchScrollPanel wrapper = this.applicationWrapper;
		if (wrapper == null) {
			return;
		}
		try {
			// The width starts again from zero, so the All Software slot below is placed from the
			// width the new cells leave.
			wrapper.content.setWidth(0.0f);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int state = MainActivity.menuState;
		ArrayList rectangles = MainActivity.appRectangles;
		ArrayList packages = MainActivity.appPackageNames;
		HashMap iconRegions = this.appIconRegions;
		ArrayList ordered = MainActivity.orderedPackageNames;
		ArrayList iconSprites = this.appIconSprites;
		if (state == 100) {
			// Drag scrolling is off for the row; moveApplicationRow shifts it by whole cells
			// instead.
			this.applicationWrapper.container.scrollEnabled = false;
			int cell = 0;
			for (int i = 0; i < ordered.size(); i++) {
				// At most 12 apps are placed, at x = cell × 270 (cell 3 at 810). An ordered
				// package that is not in the scan is skipped without using a cell.
				if (packages.contains(ordered.get(i)) && cell < 12) {
					rectangles.add(new Rectangle(0.0f, 0.0f, 256.0f, 256.0f, getVertexBufferObjectManager()));
					((Rectangle) rectangles.get(cell)).setCullingEnabled(true);
					iconSprites.add(new Sprite(0.0f, 0.0f, 256.0f, 256.0f, (ITextureRegion) iconRegions.get(ordered.get(i)), getVertexBufferObjectManager()));
					((Rectangle) rectangles.get(cell)).attachChild((IEntity) iconSprites.get(cell));
					((Sprite) iconSprites.get(cell)).setCullingEnabled(true);
					((Rectangle) rectangles.get(cell)).setX(cell * 270);
					this.applicationWrapper.addItem((RectangularShape) rectangles.get(cell));
					cell++;
				}
			}
			// More than 12 ordered apps adds a transparent item at index 12, at the content's
			// right end under the All Software button, so the cursor can land on it like a cell.
			if (ordered.size() > 12) {
				this.applicationWrapper.addItem(new Rectangle(0.0f, 0.0f, 256.0f, 256.0f, this.vertexBufferManager));
				((RectangularShape) this.applicationWrapper.items.get(12)).setAlpha(0.0f);
				((RectangularShape) this.applicationWrapper.items.get(12)).setX(this.applicationWrapper.content.getWidth() - 256.0f);
				this.applicationWrapper.content.attachChild(this.allSoftwareButton);
				this.allSoftwareButton.setX(this.applicationWrapper.content.getWidth() - 256.0f);
			}
			Log.e("ResetPosition", "loadApplications = " + this.applicationWrapper.content.getWidth() + ", " + MainActivity.menuState);
			// With launchFlag set, the row keeps the position it had.
			if (!MainActivity.launchFlag) {
				this.applicationWrapper.resetPosition();
			}
			// closeToMainMenu fades the icons in and ends with handleConfirm, which places the row
			// cursor.
			closeToMainMenu();
		} else if (state == 101) {
			if (!MainActivity.launchFlag) {
				this.applicationWrapper.resetPosition();
			}
			this.applicationWrapper.content.setWidth(0.0f);
			this.applicationWrapper.container.scrollEnabled = true;
			Log.e("SUBADS", ordered + " = " + iconRegions.size());
			int cell = 0;
			int column = 0;
			int row = 0;
			for (int i = 0; i < ordered.size(); i++) {
				if (packages.contains(ordered.get(i))) {
					// Grid cells are 174 square on a 184-pixel pitch, six per row, starting at y
					// 99; cell 7 is column 1, row 1, at (184, 283). They start hidden so
					// revealNextApplication can show them.
					rectangles.add(new Rectangle(0.0f, 0.0f, 174.0f, 174.0f, this.vertexBufferManager));
					((Rectangle) rectangles.get(cell)).setCullingEnabled(true);
					iconSprites.add(new Sprite(0.0f, 0.0f, 174.0f, 174.0f, (ITextureRegion) iconRegions.get(ordered.get(i)), this.vertexBufferManager));
					((Rectangle) rectangles.get(cell)).attachChild((IEntity) iconSprites.get(cell));
					((Sprite) iconSprites.get(cell)).setCullingEnabled(true);
					this.applicationWrapper.addItem((RectangularShape) rectangles.get(cell));
					((Rectangle) rectangles.get(cell)).setPosition(column * 184, row * 184 + 99);
					((Rectangle) rectangles.get(cell)).setVisible(false);
					// After column 5, the next cell starts a new row at column 0.
					if (column % 6 == 5) {
						row++;
						column = 0;
					} else {
						column++;
					}
					cell++;
				}
			}
			revealNextApplication();
		} else if (state == 102) {
			if (!MainActivity.launchFlag) {
				this.applicationWrapper.resetPosition();
			}
			this.applicationWrapper.container.scrollEnabled = true;
			int cell = 0;
			int column = 0;
			int row = 0;
			ArrayList checkboxes = this.appCheckboxSprites;
			// The editor lists every scanned package in scan order, so cell i, checkbox i and
			// appInfos entry i all describe the same app.
			for (int i = 0; i < packages.size(); i++) {
				checkboxes.add(new Sprite(0.0f, 0.0f, this.appSelectedRegion, this.vertexBufferManager));
				((Sprite) checkboxes.get(cell)).setVisible(false);
				rectangles.add(new Rectangle(0.0f, 0.0f, 174.0f, 174.0f, this.vertexBufferManager));
				((Rectangle) rectangles.get(cell)).setCullingEnabled(true);
				iconSprites.add(new Sprite(0.0f, 0.0f, 174.0f, 174.0f, (ITextureRegion) iconRegions.get(packages.get(cell)), this.vertexBufferManager));
				((Rectangle) rectangles.get(cell)).attachChild((IEntity) iconSprites.get(cell));
				((Sprite) iconSprites.get(cell)).setCullingEnabled(true);
				((Rectangle) rectangles.get(cell)).attachChild((IEntity) checkboxes.get(cell));
				((Sprite) checkboxes.get(cell)).setCullingEnabled(true);
				this.applicationWrapper.addItem((RectangularShape) rectangles.get(cell));
				((Rectangle) rectangles.get(cell)).setPosition(column * 184, row * 184 + 99);
				if (column % 6 == 5) {
					row++;
					column = 0;
				} else {
					column++;
				}
				cell++;
			}
			this.selectedCount = 0;
			ArrayList infos = MainActivity.appInfos;
			// A checkbox starts checked for each package already in the order, and selectedCount
			// starts at that total.
			for (int i = 0; i < infos.size(); i++) {
				if (ordered.contains(((AppInfo) infos.get(i)).packageName)) {
					((Sprite) checkboxes.get(i)).setVisible(true);
					this.selectedCount++;
				}
			}
			this.selectedCountLabel.setText("Selected: " + this.selectedCount);
			// The editor places its cursor at once; state 101 waits for revealNextApplication to
			// call handleConfirm.
			handleConfirm();
		}
		// The frame is attached to the new content after the cells and given z index 2, above
		// them.
		TouchScrollPanel panel = this.applicationWrapper;
		Rectangle highlight = panel.overlayRect = this.selectionHighlight;
		panel.content.attachChild(highlight);
		this.selectionHighlight.setZIndex(2);
		applyColorSettings();
		// Releases the guard that handlePrimaryAction set.
		this.actionInProgress = false;
	}

	/**
	 * Reads one serialized ArrayList from a private app file. Any I/O error, including a file that
	 * does not exist, or an unknown class gives null; callers that wrap addAll in a try fall back
	 * to their catch.
	 */
	public final ArrayList loadSavedList(String fileName) {
		Log.i("LOAD STATUS", fileName);
		ArrayList list = null;
		try {
			FileInputStream fis = openFileInput(fileName);
			ObjectInputStream is = new ObjectInputStream(fis);
			list = (ArrayList) is.readObject();
			is.close();
			fis.close();
			return list;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The body runs only while preferences is null, so saved values are read once per activity
	 * instance; onActivityResult rereads the ones settings can change. Defaults: display mode
	 * 10001, sounds on, user Player, lock time 60.
	 */
	public final void loadPreferences() {
		if (this.preferences == null) {
			this.preferences = getSharedPreferences("USERDATA", Context.MODE_PRIVATE);
			this.cursorIndex = this.preferences.getInt("opened_application", 0);
			MainActivity.displayMode = this.preferences.getInt("display_mode", 10001);
			MainActivity.customizeList = this.preferences.getBoolean("customize_list", false);
			MainActivity.backgroundEnabled = this.preferences.getBoolean("background", false);
			MainActivity.callEdit = this.preferences.getBoolean("call_edit", false);
			MainActivity.soundEffectsEnabled = this.preferences.getBoolean("sound_effects", true);
			this.openMode = this.preferences.getString("open_mode", "select");
			this.username = this.preferences.getString("username", "Player");
			this.lockTimeSeconds = this.preferences.getInt("locktime", 60);
			this.newsUrl = this.preferences.getString("news", "https://www.news.google.com/");
			this.storePackage = this.preferences.getString("store", "com.android.vending");
			this.albumPackage = this.preferences.getString("album", "com.android.gallery");
			this.preferencesEditor = this.preferences.edit();
		}
	}

	/**
	 * Detaches every cell and icon, plus every checkbox in state 102, from the panel and empties
	 * the three lists. It must run while menuState still names the layout being torn down.
	 * cursorIndex returns to 0 unless launchFlag is set.
	 */
	public final void unloadApplications() {
		try {
			int state = MainActivity.menuState;
			ArrayList checkboxes = this.appCheckboxSprites;
			ArrayList iconSprites = this.appIconSprites;
			ArrayList rectangles = MainActivity.appRectangles;
			if (state == 100 || state == 101 || state == 102) {
				for (int i = 0; i < rectangles.size(); i++) {
					((Rectangle) rectangles.get(i)).detachSelf();
					((Sprite) iconSprites.get(i)).detachSelf();
					if (MainActivity.menuState == 102) {
						((Sprite) checkboxes.get(i)).detachSelf();
					}
				}
			}
			this.applicationWrapper.clearItems();
			rectangles.clear();
			iconSprites.clear();
			checkboxes.clear();
			this.selectionHighlight.detachSelf();
			if (!MainActivity.launchFlag) {
				this.cursorIndex = 0;
			}
			Log.e("unloadApplications", "unload done");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests immersive sticky full screen with the navigation and status bars hidden. onCreate,
	 * onPause, onResume and focus changes all call it, so the bars are hidden again after the
	 * system shows them.
	 */
	public final void hideSystemUi() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		try {
			runOnUpdateThread(new DelayedKeyReset(this, 5));
		} catch (Exception e) {
			ExceptionLogger.log(e);
		}
	}

	/**
	 * Acknowledges a completed purchase. For state 1 without the acknowledged flag, the token is
	 * read from token, or else purchaseToken, and sent with the Dispatcher callback; other
	 * purchases are left alone.
	 */
	public final void handlePurchase(Purchase purchase) {
		Dispatcher callback = new Dispatcher(this, 9);
		int state = purchase.getPurchaseState();
		JSONObject json = purchase.jsonObject;
		// State 1 is a completed purchase that still needs an acknowledgement
		if (state == 1 && !json.optBoolean("acknowledged", true)) {
			String token = json.optString("token", json.optString("purchaseToken"));
			if (token != null) {
				AcknowledgeParams params = new AcknowledgeParams();
				params.purchaseToken = token;
				this.billingClient.acknowledgePurchase(params, callback);
				return;
			}
			ExceptionLogger.fail("Purchase token must be set");
		}
	}

	public final void openAllSoftware() {
		MainActivity.jumpToAllSoftware = true;
		// The grid opens at its top with the cursor on its first item, whatever the controller tick set.
		MainActivity.launchFlag = false;
		// Unloading runs before enterSubMenu because unloadApplications checks menuState to decide
		// what to detach. rebuildAppGrid then builds the grid under 101.
		unloadApplications();
		hideTiles();
		hideStatusBar();
		hidePrimaryAction();
		hideBackAction();
		hideSaveAction();
		enterSubMenu();
		rebuildAppGrid();
		// The row and tile cursors are hidden after the rebuild; the grid places its own sub
		// cursor.
		this.mainCursorSprite.setVisible(false);
		this.allSoftwareCursorSprite.setVisible(false);
		this.bottomSelectorSprite.setVisible(false);
		this.topSelectorSprite.setVisible(false);
	}

	/**
	 * Runs the A action for the focused item. actionInProgress makes one press start one action,
	 * and nothing happens unless one of the cursors is visible.
	 */
	public final void handlePrimaryAction() {
		runOnUiThread(new DelayedKeyReset(this, 6));
		Log.e("PressA", this.actionInProgress + " = " + this.allSoftwareCursorSprite.isVisible() + " = " + this.bottomSelectorSprite.isVisible() + " = "
				+ this.subCursorSprite.isVisible() + " = " + this.topSelectorSprite.isVisible() + " = ");
		Log.e("EDITMENU", "" + MainActivity.menuState + this.actionInProgress + " = " + this.applicationWrapper.highlightSprite.isVisible() + " = "
				+ this.bottomSelectorSprite.isVisible() + " = " + this.topSelectorSprite.isVisible());
		if (!this.actionInProgress
				&& (this.applicationWrapper.highlightSprite.isVisible() || this.bottomSelectorSprite.isVisible() || this.topSelectorSprite.isVisible())) {
			this.actionInProgress = true;
			int state = MainActivity.menuState;
			ArrayList ordered = MainActivity.orderedPackageNames;
			HashMap iconRegions = this.appIconRegions;
			if (state == 100) {
				int index = this.cursorIndex;
				// Row cells 0 to 11 launch with a flash. Index 12 plays the All Software animation
				// once at 100 ms per frame, and the panel's callbacks get the end event.
				if (index >= 0 && index < 12) {
					if (MainActivity.soundEffectsEnabled) {
						MainActivity.startSound.play();
					}
					// The flash is a copy of the icon, attached to the cell, that scales from 1 to
					// 1.5 and fades from 0.5 to 0, each step taking 0.3 s. SelectionEffectModifier
					// gets 0 here for the row and 1 in the grid.
					this.appSelectionFlash = new Sprite(0.0f, 0.0f, 256.0f, 256.0f, (ITextureRegion) iconRegions.get(ordered.get(this.cursorIndex)), this.vertexBufferManager);
					((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).attachChild(this.appSelectionFlash);
					IEntityModifier[] modifiers = { new AlphaModifier(0.3f, 0.5f, 0.0f), new ScaleModifier(0.3f, 1.0f, 1.5f) };
					this.appSelectionFlash.registerEntityModifier(new SelectionEffectModifier(this, modifiers, 0));
					return;
				}
				if (MainActivity.soundEffectsEnabled) {
					MainActivity.allSoftwareSound.play();
				}
				this.allAppsAnimatedSprite.animate(100L, false, new AnimationEndListener(this.applicationWrapper.callbacks));
				return;
			}
			if (state == 101) {
				if (MainActivity.soundEffectsEnabled) {
					MainActivity.startSound.play();
				}
				this.appSelectionFlash = new Sprite(0.0f, 0.0f, 174.0f, 174.0f, (ITextureRegion) iconRegions.get(ordered.get(this.cursorIndex)), this.vertexBufferManager);
				((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).attachChild(this.appSelectionFlash);
				IEntityModifier[] modifiers = { new AlphaModifier(0.3f, 0.5f, 0.0f), new ScaleModifier(0.3f, 1.0f, 1.5f) };
				this.appSelectionFlash.registerEntityModifier(new SelectionEffectModifier(this, modifiers, 1));
				return;
			}
			if (state == 102) {
				Log.e("EDITMENU", "Start");
				if (MainActivity.soundEffectsEnabled) {
					MainActivity.selectSound.play();
				}
				hidePrimaryAction();
				hideBackAction();
				hideSaveAction();
				ArrayList checkboxes = this.appCheckboxSprites;
				// Toggles the checkbox and selectedCount together and swaps the bar text; the
				// guard is released at once because nothing animates.
				if (((Sprite) checkboxes.get(this.cursorIndex)).isVisible()) {
					((Sprite) checkboxes.get(this.cursorIndex)).setVisible(false);
					showPrimaryAction("Show");
					this.selectedCount--;
					Log.e("EDITMENU", "Show");
				} else {
					((Sprite) checkboxes.get(this.cursorIndex)).setVisible(true);
					showPrimaryAction("Hide");
					this.selectedCount++;
					Log.e("EDITMENU", "Hide");
				}
				this.selectedCountLabel.setText("Selected: " + this.selectedCount);
				showBackAction();
				showSaveAction("Save");
				this.actionInProgress = false;
				return;
			}
			if (state == 103) {
				if (this.bottomSelectorSprite.isVisible()) {
					for (int i = 0; i < 6; i++) {
						// Each tile the bottom selector overlaps is activated.
						if (this.bottomSelectorSprite.collidesWith((IShape) this.tileSprites.get(i))) {
							activateTile(i);
						}
					}
				}
			} else if (state == 104) {
				if (this.topSelectorSprite.isVisible() && this.topSelectorSprite.collidesWith(this.avatarButton) && MainActivity.soundEffectsEnabled) {
					MainActivity.userSound.play();
				}
				// The user sound plays at once, so the guard is released here.
				this.actionInProgress = false;
			}
		}
	}

	/**
	 * B action. In the grid it waits for the reveal to finish, then rebuilds the row. In the
	 * editor it stores callEdit as false and customizeList as true, then opens SettingsActivity,
	 * whose result arrives with request code 50.
	 */
	public final void handleBackAction() {
		int state = MainActivity.menuState;
		if (state == 101) {
			if (MainActivity.animationDone) {
				if (MainActivity.soundEffectsEnabled) {
					MainActivity.backSound.play();
				}
				MainActivity.subMenuRequested = false;
				MainActivity.launchFlag = false;
				// Teardown order: unload while the state is still 101, switch to 100, rebuild,
				// then show the tiles and the status bar.
				unloadApplications();
				enterMainMenu();
				rebuildAppGrid();
				showTiles();
				showStatusBar();
			}
		} else if (state == 102) {
			if (MainActivity.soundEffectsEnabled) {
				MainActivity.backSound.play();
			}
			MainActivity.subMenuRequested = false;
			MainActivity.callEdit = Boolean.FALSE;
			MainActivity.customizeList = true;
			this.preferencesEditor.putBoolean("call_edit", false);
			this.preferencesEditor.putBoolean("customize_list", MainActivity.customizeList);
			this.preferencesEditor.apply();
			startActivityForResult(new Intent(this, SettingsActivity.class), 50);
		}
	}

	/**
	 * Handles a move down. From the row, focus goes to the tile under the highlight (state 103).
	 * On the tile row the selector bounces, from the avatar focus returns to the row, and in the
	 * grids the cursor moves to the next row.
	 */
	public final void moveSelectionDown() {
		int state = MainActivity.menuState;
		if (state == 100) {
			if (this.applicationWrapper.highlightSprite.isVisible()) {
				if (MainActivity.soundEffectsEnabled) {
					MainActivity.selectSound.play();
				}
				// Focus the menu tile under the highlighted application
				int i = 0;
				while (i < this.applicationWrapper.items.size()) {
					if (!((RectangularShape) this.applicationWrapper.items.get(i)).collidesWith(this.applicationWrapper.slotZone)) {
						i++;
						continue;
					}
					// Visible cell offsets map to tiles as 0→0, 1→1, 2→3 and 3→5; handleConfirm
					// maps those tiles back to the same offsets.
					if (this.applicationWrapper.highlightSprite.collidesWith((IShape) this.applicationWrapper.items.get(i))) {
						this.controllerCursor = 0;
					} else if (this.applicationWrapper.highlightSprite.collidesWith((IShape) this.applicationWrapper.items.get(i + 1))) {
						this.controllerCursor = 1;
					} else if (this.applicationWrapper.highlightSprite.collidesWith((IShape) this.applicationWrapper.items.get(i + 2))) {
						this.controllerCursor = 3;
					} else if (this.applicationWrapper.highlightSprite.collidesWith((IShape) this.applicationWrapper.items.get(i + 3))) {
						this.controllerCursor = 5;
					}
					break;
				}
				MainActivity.menuState = 103;
				this.bottomSelectorSprite.setVisible(true);
				handleConfirm();
				return;
			}
			handleConfirm();
			return;
		}
		if (state != 101 && state != 102) {
			if (state == 103) {
				// On the tile row with no visible selector, Down returns focus to the row at tile
				// 0.
				if (!this.bottomSelectorSprite.isVisible()) {
					MainActivity.menuState = 100;
					this.controllerCursor = 0;
					handleConfirm();
					return;
				}
				if (!this.selectorBouncing) {
					if (MainActivity.soundEffectsEnabled) {
						MainActivity.endSound.play();
					}
					this.selectorBouncing = true;
					Entity entity = this.bottomSelectorSprite;
					float y = entity.getY();
					// The four 0.05 s moves handed to the shake modifier go 10 pixels down and
					// back, then 5 down and back, 0.2 s in all.
					IEntityModifier[] modifiers = { new MoveYModifier(0.05f, y, y + 10.0f), new MoveYModifier(0.05f, y + 10.0f, y), new MoveYModifier(0.05f, y, y + 5.0f),
							new MoveYModifier(0.05f, y + 5.0f, y) };
					entity.registerEntityModifier(new MainShakeModifier(this, modifiers, 11));
					return;
				}
			} else if (state == 104 && this.topSelectorSprite.isVisible()) {
				if (MainActivity.soundEffectsEnabled) {
					MainActivity.selectSound.play();
				}
				MainActivity.menuState = 100;
				this.topSelectorSprite.setVisible(false);
				this.selectorFrame.setVisible(false);
				this.controllerCursor = 0;
				handleConfirm();
			}
			return;
		}
		if (this.applicationWrapper.highlightSprite.isVisible()) {
			Log.e("SelectorCounter Left", this.cursorIndex + ", " + this.cursorIndex % 6);
			// A cell exists directly below; for example, with 20 items, cursor 9 moves to 15.
			if (this.cursorIndex + 6 < this.applicationWrapper.items.size()) {
				if (MainActivity.soundEffectsEnabled) {
					MainActivity.selectSound.play();
				}
				this.cursorIndex += 6;
				this.applicationWrapper.highlightSprite.setY(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getY() - 7.0f);
				scrollToSelection(this.cursorIndex);
			} else {
				Log.e("ControllerDown", "" + this.cursorIndex % 6);
				int count = this.applicationWrapper.items.size();
				// This jumps to the last item when a move down would pass the end but the cursor
				// is above the last row. For example, with 14 items (rows 0–5, 6–11, 12–13)
				// cursor 8 moves to 13, while cursor 12 bounces because 12 is not below 13 / 6 * 6
				// = 12. With 12 items the last row is 6–11, so cursor 8 bounces too.
				if (this.cursorIndex + 6 >= count - 1 && this.cursorIndex < (count - 1) / 6 * 6) {
					if (MainActivity.soundEffectsEnabled) {
						MainActivity.selectSound.play();
					}
					this.cursorIndex = this.applicationWrapper.items.size() - 1;
					this.applicationWrapper.highlightSprite.setPosition(((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getX() - 7.0f,
							((RectangularShape) this.applicationWrapper.items.get(this.cursorIndex)).getY() - 7.0f);
					scrollToSelection(this.cursorIndex);
				} else if (!this.selectorBouncing) {
					if (MainActivity.soundEffectsEnabled) {
						MainActivity.endSound.play();
					}
					this.selectorBouncing = true;
					// The scrollbar is greyed out while the grid cursor bounces.
					this.applicationWrapper.scrollbar.setColor(0.6f, 0.6f, 0.6f);
					Entity entity = this.applicationWrapper.highlightSprite;
					float y = entity.getY();
					IEntityModifier[] modifiers = { new MoveYModifier(0.05f, y, y + 10.0f), new MoveYModifier(0.05f, y + 10.0f, y), new MoveYModifier(0.05f, y, y + 5.0f),
							new MoveYModifier(0.05f, y + 5.0f, y) };
					entity.registerEntityModifier(new MainShakeModifier(this, modifiers, 10));
				}
			}
			updateSelectionOverlay();
			return;
		}
		handleConfirm();
	}

	/**
	 * Plus action. In the row and the grid it opens ApplicationActivity for the focused package;
	 * in the editor it saves the checked apps and opens settings.
	 */
	public final void handlePlusAction() {
		int state = MainActivity.menuState;
		ArrayList ordered = MainActivity.orderedPackageNames;
		if (state != 100 && state != 101) {
			if (state == 102) {
				// Saving needs at least 20 checked apps; with fewer, nothing is saved.
				if (this.selectedCount >= 20) {
					if (MainActivity.soundEffectsEnabled) {
						MainActivity.selectSound.play();
					}
					// The new order follows scan order, because it is rebuilt by walking the
					// checkboxes by index.
					ordered.clear();
					for (int i = 0; i < MainActivity.appInfos.size(); i++) {
						if (((Sprite) this.appCheckboxSprites.get(i)).isVisible()) {
							ordered.add((String) MainActivity.appPackageNames.get(i));
						}
					}
					ListStorage.save(this, "NewApplicationsPackageArray", ordered);
					MainActivity.callEdit = Boolean.FALSE;
					MainActivity.customizeList = true;
					this.preferencesEditor.putBoolean("call_edit", false);
					this.preferencesEditor.putBoolean("customize_list", MainActivity.customizeList);
					this.preferencesEditor.apply();
					startActivityForResult(new Intent(this, SettingsActivity.class), 50);
					return;
				}
				runOnUiThread(new DelayedKeyReset(this, 3));
			}
			return;
		}
		if (MainActivity.soundEffectsEnabled) {
			MainActivity.selectSound.play();
		}
		// The current frame is written to blurred.png first; ApplicationActivity then starts with
		// request code 140 and no transition animation.
		captureBlurredBackground();
		Intent intent = new Intent(getBaseContext(), ApplicationActivity.class);
		intent.putExtra("APP_LOCATION", ((String) ordered.get(this.cursorIndex)).toString());
		int currentState = MainActivity.menuState;
		if (currentState == 100) {
			intent.putExtra("MENUTYPE", "MainMenu");
		} else if (currentState == 101) {
			intent.putExtra("MENUTYPE", "SubMenu");
		}
		intent.putExtra("LOCKTIME", this.lockTimeSeconds);
		Log.e("TROUBLE", "ControllerPlus = " + MainActivity.menuState);
		startActivityForResult(intent, 140);
		overridePendingTransition(0, 0);
	}

	@Override
	public final int getLayoutID() {
		return R.layout.main_activity;
	}

	@Override
	public final int getRenderSurfaceViewID() {
		return R.id.main_surfaceview;
	}

	/**
	 * Captures the render surface at its current size into blurred.png in the files dir;
	 * CaptureCallback receives the result.
	 */
	public final void captureBlurredBackground() {
		int width = this.mRenderSurfaceView.getWidth();
		int height = this.mRenderSurfaceView.getHeight();
		this.blurredImagePath = getFilesDir() + "/blurred.png";
		this.blurredImageFile = new File(this.blurredImagePath);
		this.screenCapture.capture(width, height, this.blurredImagePath, new CaptureCallback(this));
	}

	/**
	 * Rebuilds appPackageNames, appInfos and packageLabels from the launcher activities. With
	 * saveLists, it also writes the package list and the label map to private files.
	 */
	public final void loadInstalledApps(boolean saveLists) {
		ArrayList packages = MainActivity.appPackageNames;
		packages.clear();
		ArrayList infos = MainActivity.appInfos;
		infos.clear();
		HashMap labels = MainActivity.packageLabels;
		labels.clear();
		Intent mainIntent = new Intent("android.intent.action.MAIN");
		mainIntent.addCategory("android.intent.category.LAUNCHER");
		// This launcher, the Play Store and Settings are left out of the list.
		for (ResolveInfo info : this.packageManager.queryIntentActivities(mainIntent, 0)) {
			if (!info.activityInfo.packageName.equals(getPackageName()) && !info.activityInfo.packageName.equals("com.android.vending")
					&& !info.activityInfo.packageName.equals("com.android.settings")) {
				AppInfo appInfo = new AppInfo();
				appInfo.label = info.loadLabel(this.packageManager);
				appInfo.packageName = info.activityInfo.packageName;
				try {
					appInfo.icon = getPackageManager().getApplicationIcon(info.activityInfo.packageName);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// A package with several launcher activities is listed once, with the first
				// activity's label and icon.
				if (!packages.contains(info.activityInfo.packageName)) {
					packages.add(info.activityInfo.packageName);
					infos.add(appInfo);
					labels.put(appInfo.packageName, (String) appInfo.label);
				}
			}
		}
		Log.e("AllApplicationsPackageArray", "" + packages.toString());
		if (saveLists) {
			ListStorage.save(this, "AllApplicationsPackageArray", packages);
			try {
				// The label map is stored under NewApplicationsPackageNameArray, separate from the
				// order file NewApplicationsPackageArray.
				FileOutputStream fos = openFileOutput("NewApplicationsPackageNameArray", Context.MODE_PRIVATE);
				ObjectOutputStream os = new ObjectOutputStream(fos);
				os.writeObject(labels);
				os.close();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Hides the six tiles and removes their touch areas, the reverse of showTiles.
	 */
	public final void hideTiles() {
		for (int i = 0; i < 6; i++) {
			ArrayList tiles = this.tileSprites;
			((MenuTileSprite) tiles.get(i)).setVisible(false);
			this.mainScene.unregisterTouchArea((ITouchArea) tiles.get(i));
		}
	}

	/**
	 * Hiding sets the bar and its caps to zero width; the show methods rely on this when they
	 * place the other bars.
	 */
	public final void hidePrimaryAction() {
		if (this.primaryActionBar.isVisible()) {
			MainActivity.hud.unregisterTouchArea(this.primaryActionBar);
			this.primaryActionBar.setVisible(false);
			this.primaryActionBar.setWidth(0.0f);
			this.primaryActionRightCap.setWidth(0.0f);
			this.primaryActionLeftCap.setWidth(0.0f);
			setPrimaryActionHighlight(false);
		}
	}

	public final void hideBackAction() {
		if (this.backActionBar.isVisible()) {
			MainActivity.hud.unregisterTouchArea(this.backActionBar);
			this.backActionBar.setVisible(false);
			this.backActionBar.setWidth(0.0f);
			this.backBarRightCap.setWidth(0.0f);
			this.backBarLeftCap.setWidth(0.0f);
			setBackActionHighlight(false);
		}
	}

	public final void hideSaveAction() {
		if (this.saveActionBar.isVisible()) {
			MainActivity.hud.unregisterTouchArea(this.saveActionBar);
			this.saveActionBar.setVisible(false);
			this.saveActionBar.setWidth(0.0f);
			this.saveActionRightCap.setWidth(0.0f);
			this.saveActionLeftCap.setWidth(0.0f);
			setSaveHighlight(false);
		}
	}

	/**
	 * The grid layouts hide the clock, battery and Wi-Fi items and show the top divider and the
	 * scrollbar.
	 */
	public final void hideStatusBar() {
		this.batteryIconSprite.setVisible(false);
		this.batteryLevelLabel.setVisible(false);
		this.batteryPercentLabel.setVisible(false);
		this.wifiIconSprite.setVisible(false);
		this.timeLabel.setVisible(false);
		this.amPmLabel.setVisible(false);
		this.topLine.setVisible(true);
		this.applicationWrapper.scrollbar.setVisible(true);
	}

	/**
	 * Switches the panel to the row: a 1280x256 band at y 194, with the avatar touchable and the
	 * title and count label cleared or hidden. It changes no cells, so rebuildAppGrid must follow.
	 */
	public final void enterMainMenu() {
		TouchScrollPanel wrapper = this.applicationWrapper;
		if (wrapper == null) {
			return;
		}
		MainActivity.menuState = 100;
		wrapper.setPosition(0.0f, 194.0f);
		this.applicationWrapper.setSize(1280.0f, 256.0f);
		this.userAvatarSprite.setVisible(true);
		this.mainScene.registerTouchArea(this.avatarButton);
		Log.e("UserAvatar", "Registered");
		this.selectedCountLabel.setVisible(false);
		this.titleText.setText("");
		this.allAppsIconSprite.setVisible(false);
	}

	/**
	 * Handles returns from child activities. 1000 deletes Error.log; 50 (settings) either restarts
	 * the activity or rereads preferences, colors, avatar and wallpaper; 200, 210 and 220 each
	 * reread one target. The action guard is released for any request code.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("TROUBLE", "onActivityResult = " + requestCode);
		Log.e("ANDENGINE", "onActivityResult");
		if (requestCode == 1000) {
			try {
				File file = new File(getFilesDir(), "Error.log");
				if (file.exists()) {
					file.delete();
				} else {
					Log.e("Error.Log", "Not Exist");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 50) {
			// A new display mode needs a new engine, so the activity finishes and starts again
			// from its own intent, without animation.
			if (this.previousDisplayMode != MainActivity.displayMode) {
				Intent intent = getIntent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(intent);
			} else {
				if (preferences != null) {
					MainActivity.displayMode = preferences.getInt("display_mode", 10001);
					MainActivity.backgroundEnabled = this.preferences.getBoolean("background", false);
					MainActivity.callEdit = this.preferences.getBoolean("call_edit", false);
					MainActivity.customizeList = this.preferences.getBoolean("customize_list", false);
					this.openMode = this.preferences.getString("open_mode", "select");
					this.username = this.preferences.getString("username", "Player");
					this.newsUrl = this.preferences.getString("news", "https://www.news.google.com/");
					this.storePackage = this.preferences.getString("store", "com.android.vending");
					this.albumPackage = this.preferences.getString("album", "com.android.gallery");
					this.lockTimeSeconds = this.preferences.getInt("locktime", 60);
				}
				applyColorSettings();
				loadAvatar();
				loadBackground();
			}
		} else if (requestCode == 200) {
			if (preferences != null) {
				this.newsUrl = preferences.getString("news", "https://www.news.google.com/");
			}
		} else if (requestCode == 210) {
			if (preferences != null) {
				this.storePackage = preferences.getString("store", "com.android.vending");
			}
		} else if (requestCode == 220) {
			if (preferences != null) {
				this.albumPackage = preferences.getString("album", "com.android.gallery");
			}
		}
		this.actionInProgress = false;
	}

	/**
	 * Sets up ads, billing and the update check, then reads the app version, the display size and
	 * the system services used later, and registers the Bluetooth receiver.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobileAds.initialize(this, new AdsInitializer());
		PendingPurchasesConfig pendingConfig = new PendingPurchasesConfig(24);
		// The billing client reconnects on its own and reports purchases through a TaggedDelegate;
		// its connection starts at once.
		BillingClientBuilder clientBuilder = new BillingClientBuilder(this);
		clientBuilder.pendingPurchasesParams = pendingConfig;
		clientBuilder.autoServiceReconnection = true;
		clientBuilder.purchasesListener = new TaggedDelegate(this, 9);
		(this.billingClient = clientBuilder.build()).startConnection(new ConnectionListener(this, 9));
		runOnUiThread(new DelayedKeyReset(this, 0));
		hideSystemUi();
		UpdateComponent component;
		// The update component is created once per process, under a lock on its holder class,
		// using the application context when one is available.
		synchronized (UpdateManagerHolder.class) {
			if (UpdateManagerHolder.instance == null) {
				Context applicationContext;
				ContextHolder holder = new ContextHolder((applicationContext = getApplicationContext()) == null ? this : applicationContext, 2);
				UpdateManagerHolder.instance = new UpdateComponent(holder);
			}
			component = UpdateManagerHolder.instance;
		}
		UpdateChecker checker = (UpdateChecker) ((MemoizingSupplier) component.provider).get();
		AppUpdateService service = checker.service;
		String packageName = checker.context.getPackageName();
		PlayCoreLogger logger = AppUpdateService.LOGGER;
		UpdateServiceConnection connection = service.connection;
		UpdateTask updateInfoTask;
		// Without a service connection, the task fails at once with error code −9; otherwise the
		// request is posted to the connection's handler. Either way, the result listener is
		// wrapped with the main-thread executor, added to the task's listeners, and
		// notifyListeners is called.
		if (connection == null) {
			Object[] args = { -9 };
			if (Log.isLoggable("PlayCore", Log.ERROR)) {
				Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
			}
			ErrorCodeException error = new ErrorCodeException(-9);
			updateInfoTask = new UpdateTask();
			updateInfoTask.setException(error);
		} else {
			logger.info("requestUpdateInfo(%s)", packageName);
			CompletionSource source = new CompletionSource();
			UpdateInfoRequest request = new UpdateInfoRequest(service, source, packageName, source);
			UpdateInfoRequest connectedRequest = new UpdateInfoRequest(connection, source, source, request);
			connection.handler().post(connectedRequest);
			updateInfoTask = source.task;
		}
		UpdateResultListener resultListener = new UpdateResultListener(this, 0, checker);
		MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
		CompleteListener listener = new CompleteListener(executor, resultListener);
		updateInfoTask.listeners.add(listener);
		updateInfoTask.notifyListeners();
		try {
			// appVersion stays null if this package cannot be found.
			MainActivity.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Physical pixel size, used in onPopulateScene to scale the panel.
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		this.screenHeight = displayMetrics.heightPixels;
		this.screenWidth = displayMetrics.widthPixels;
		this.vertexBufferManager = getVertexBufferObjectManager();
		this.packageManager = getPackageManager();
		this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		IntentFilter statusFilter = new IntentFilter();
		statusFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		statusFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		registerReceiver(this.connectivityReceiver, statusFilter);
	}

	/**
	 * The engine updates and draws at most 60 times a second.
	 */
	@Override
	public final Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	/**
	 * Preferences are read here because the display mode chooses the resolution policy. The camera
	 * is 1280x720; mode 10000 fills the screen and 10001 keeps the ratio 1.7777778, which is 1280
	 * / 720.
	 */
	@Override
	public final EngineOptions onCreateEngineOptions() {
		loadPreferences();
		this.camera = new Camera(0.0f, 0.0f, 1280.0f, 720.0f);
		int mode = this.previousDisplayMode = MainActivity.displayMode;
		EngineOptions options;
		if (mode == 10000) {
			options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.camera);
		} else if (mode == 10001) {
			options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(1.7777778f), this.camera);
		} else {
			options = null;
		}
		options.getAudioOptions().setNeedsSound(true);
		options.getAudioOptions().setNeedsMusic(true);
		options.getTouchOptions().setNeedsMultiTouch(false);
		options.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return options;
	}

	/**
	 * Loads the textures, fonts and sounds from the gfx, font and sfx asset folders before the
	 * scene exists.
	 */
	@Override
	public final void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("sfx/");
		FontFactory.setAssetBasePath("font/");
		this.mainAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 2048, 2048);
		// splash/logo.png is packed into the atlas without its region being kept.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "splash/logo.png");
		this.appSelectedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "AppSelected.png");
		this.mainCursorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "MainApplicationCursor.png");
		this.allSoftwareCursorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "AllSoftwareSelector.png");
		this.bottomSelectorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "BottomSelector.png");
		this.topSelectorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "TopSelector.png");
		this.subCursorRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "SubApplicationCursor.png");
		this.allSoftwareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "AllSoftwareButton.png");
		this.allAppsIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "AllAppsIcon.png");
		this.allAppsAnimatedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this, "AllAppsAnimated.png", 2, 2);
		this.subTitleArrowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "SubTitleArrow.png");
		this.subTitleLeftRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "SubTitleSideLeft.png");
		this.subTitleRightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "SubTitleSideRight.png");
		this.wifiIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this, "WifiIcon.png", 6, 1);
		this.batteryIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this, "BatteryIcon.png", 2, 1);
		this.bottomEffectsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "BottomEffects.png");
		this.adjustBarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "AdjustBar.png");
		this.notificationVolumeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "NotificationVolume.png");
		this.controllerStatusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this, "ControllerStatus.png", 1, 2);
		this.controllerNotificationRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mainAtlas, this, "ControllerNotification.png", 1, 2);
		this.touchControllerARegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "TouchControllerA.png");
		this.touchControllerBRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "TouchControllerB.png");
		this.touchControllerPlusRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "TouchControllerPlus.png");
		this.touchControllerMinusRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "TouchControllerMinus.png");
		this.sideLeftRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "TouchControllerSideLeft.png");
		this.sideRightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainAtlas, this, "TouchControllerSideRight.png");
		try {
			// BlackPawn packs the regions with 1 pixel of border, spacing and padding; a packing
			// failure is only logged.
			this.mainAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.mainAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		this.tileAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		// The tiles come from 0.png to 5.png. Tile 2 has two frames side by side, which
		// activateTile and showTiles switch between.
		for (int i = 0; i < 6; i++) {
			ArrayList regions = this.tileRegions;
			if (i == 2) {
				regions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.tileAtlas, this, i + ".png", 2, 1));
			} else {
				regions.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.tileAtlas, this, i + ".png", 1, 1));
			}
		}
		try {
			this.tileAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
			this.tileAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		FontManager fontManager = getFontManager();
		TextureManager textureManager = getTextureManager();
		TextureOptions options = TextureOptions.BILINEAR;
		// Two sizes of the same font, 34 and 28, both created white.
		this.mainFont = FontFactory.createFromAsset(fontManager, textureManager, 512, 512, options, getAssets(), "font.otf", 34.0f, true, android.graphics.Color.WHITE);
		this.mainFont.load();
		this.smallFont = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 512, 512, options, getAssets(), "font.otf", 28.0f, true,
				android.graphics.Color.WHITE);
		this.smallFont.load();
		try {
			MainActivity.newsSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "news.mp3");
			MainActivity.shopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shop.mp3");
			MainActivity.albumSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "album.mp3");
			MainActivity.controllerSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "controller.mp3");
			MainActivity.settingsSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "settings.mp3");
			MainActivity.userSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "user.mp3");
			MainActivity.selectSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "select.mp3");
			MainActivity.startSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "start.mp3");
			MainActivity.allSoftwareSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "allsoftwares.mp3");
			MainActivity.backSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "back.mp3");
			MainActivity.endSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "end.mp3");
			MainActivity.sleepSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sleep.mp3");
			MainActivity.homeSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "home.mp3");
			MainActivity.touchSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "touch.mp3");
		} catch (IOException e) {
			Debug.e(e);
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Refreshes the package scan, restores the saved order limited to installed apps, and records
	 * each ordered app's index in appInfos. It then creates the scenes, the screen capture and a
	 * new HUD.
	 */
	@Override
	public final void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		loadInstalledApps(true);
		ArrayList ordered = MainActivity.orderedPackageNames;
		ordered.clear();
		ArrayList indexes = MainActivity.selectedIndexes;
		indexes.clear();
		// A restart (new display mode) builds a new grid; the old rectangles stay on the old panel.
		MainActivity.appRectangles.clear();
		try {
			ordered.addAll(loadSavedList("NewApplicationsPackageArray"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The row, its labels and its launches index this one list, so uninstalled apps leave it.
		ordered.retainAll(MainActivity.appPackageNames);
		// An empty order, for example when no order file could be read, takes every scanned
		// package in scan order and is saved.
		if (ordered.size() == 0) {
			ordered.addAll(new ArrayList(MainActivity.appPackageNames));
			ListStorage.save(this, "NewApplicationsPackageArray", ordered);
		}
		// For example, appInfos [a, b, c] and order [c, a] give [2, 0].
		for (int i = 0; i < ordered.size(); i++) {
			ArrayList infos = MainActivity.appInfos;
			for (int j = 0; j < infos.size(); j++) {
				if (((String) ordered.get(i)).equals(((AppInfo) infos.get(j)).packageName)) {
					indexes.add(Integer.valueOf(j));
				}
			}
		}
		try {
			FileOutputStream fos = openFileOutput("IndexFromApplicationsPackageArray", Context.MODE_PRIVATE);
			ObjectOutputStream os = new ObjectOutputStream(fos);
			os.writeObject(indexes);
			os.close();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e("NewApplicationsPackageArray", "" + ordered.toString());
		Log.e("IndexFromApplicationsPackageArray", "" + indexes.toString());
		this.auxiliaryScene = new Scene();
		this.mainScene = new Scene();
		this.screenCapture = new ScreenCapture();
		// Each scene has a HUD of its own; a restarted screen builds its action bars anew.
		this.camera.setHUD(MainActivity.hud = new HUD());
		pOnCreateSceneCallback.onCreateSceneFinished(this.mainScene);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Registered in onCreate.
		unregisterReceiver(this.connectivityReceiver);
	}

	/**
	 * Every key press is consumed, and its handling is posted to the update thread.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("KEYCODE", "DOWN = " + keyCode);
		runOnUpdateThread(new MainKeyEventTask(this, keyCode, 0));
		return true;
	}

	/**
	 * Key releases are posted too, but reported as not handled.
	 */
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		runOnUpdateThread(new MainKeyEventTask(this, keyCode, 1));
		return false;
	}

	@Override
	public final void onPause() {
		super.onPause();
		Log.e("ANDENGINE", "onPause");
		hideSystemUi();
		overridePendingTransition(0, 0);
	}

	/**
	 * Builds the scene and HUD entities, then loads the avatar, wallpaper and icon textures before
	 * the first row is built. rebuildAppGrid needs the icon regions and the row state that
	 * enterMainMenu sets.
	 */
	@Override
	public final void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		runOnUpdateThread(new DelayedKeyReset(this, 1));
		this.devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		this.deviceAdminComponent = new ComponentName(this, DeviceAdmin.class);
		this.audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
		// The All Software button with its animated icon centered on it; rebuildAppGrid attaches
		// it to the row when there are more than 12 apps.
		this.allSoftwareButton = new TouchableSprite(256.0f, 256.0f, this.allSoftwareButtonRegion, this.vertexBufferManager, this.mainScene);
		this.allSoftwareButton.setColor(0.3137f, 0.3137f, 0.3137f, 1.0f);
		this.allAppsAnimatedSprite = new AnimatedSprite(0.0f, 0.0f, this.allAppsAnimatedRegion, this.vertexBufferManager);
		this.allSoftwareButton.attachChild(this.allAppsAnimatedSprite);
		this.allAppsAnimatedSprite.setPosition((this.allSoftwareButton.getWidth() - this.allAppsAnimatedSprite.getWidth()) / 2.0f,
				(this.allSoftwareButton.getHeight() - this.allAppsAnimatedSprite.getHeight()) / 2.0f);
		this.allAppsIconSprite = new Sprite(68.0f, 28.0f, 45.0f, 45.0f, this.allAppsIconRegion, this.vertexBufferManager);
		this.allAppsIconSprite.setColor(1.0f, 1.0f, 1.0f);
		this.allAppsIconSprite.setVisible(false);
		this.mainScene.attachChild(this.allAppsIconSprite);
		HorizontalAlign align = HorizontalAlign.LEFT;
		this.titleText = new Text(0.0f, 0.0f, this.mainFont, "", 100, new TextOptions(align), this.vertexBufferManager);
		this.titleText.setColor(1.0f, 1.0f, 1.0f);
		this.titleText.setPosition(this.allAppsIconSprite.getWidth() + 18.0f, (this.allAppsIconSprite.getHeight() - this.titleText.getHeight()) / 2.0f);
		this.allAppsIconSprite.attachChild(this.titleText);
		// Divider lines across x 30 to 1250 at y 647 and y 87.
		this.bottomLine = new Line(30.0f, 647.0f, 1250.0f, 647.0f, 1.0f, this.vertexBufferManager);
		this.bottomLine.setColor(1.0f, 1.0f, 1.0f);
		this.bottomLine.setVisible(true);
		this.mainScene.attachChild(this.bottomLine);
		this.topLine = new Line(30.0f, 87.0f, 1250.0f, 87.0f, 1.0f, this.vertexBufferManager);
		this.topLine.setColor(1.0f, 1.0f, 1.0f);
		this.mainScene.attachChild(this.topLine);
		// The banner starts zero wide; updateSelectionOverlay sets its width from the label.
		this.titleBanner = new Rectangle(0.0f, 0.0f, 0.0f, 48.0f, this.vertexBufferManager);
		this.titleBanner.setColor(0.3137f, 0.3137f, 0.3137f, 0.95f);
		this.titleBanner.setVisible(false);
		this.selectedCountLabel = new Text(0.0f, 0.0f, this.mainFont, "", 100, new TextOptions(align), this.vertexBufferManager);
		this.selectedCountLabel.setColor(0.1372f, 0.6353f, 1.0f);
		this.selectedCountLabel.setPosition(980.0f, (99.0f - this.selectedCountLabel.getHeight()) / 2.0f);
		this.selectedCountLabel.setVisible(false);
		this.mainScene.attachChild(this.selectedCountLabel);
		this.selectionLabel = new Text(0.0f, 6.0f, this.mainFont, "", 100, new TextOptions(align), this.vertexBufferManager);
		this.selectionLabel.setColor(0.1372f, 0.6353f, 1.0f);
		this.bannerLabel = new Text(0.0f, 6.0f, this.smallFont, "", 100, new TextOptions(align), this.vertexBufferManager);
		this.bannerLabel.setColor(0.1372f, 0.6353f, 1.0f);
		this.titleBanner.attachChild(this.bannerLabel);
		this.titleArrowSprite = new Sprite(0.0f, 0.0f, this.subTitleArrowRegion, this.vertexBufferManager);
		this.titleArrowSprite.setColor(0.3137f, 0.3137f, 0.3137f, 0.95f);
		this.titleArrowSprite.setVisible(false);
		this.titleLeftSideSprite = new Sprite(0.0f, 0.0f, this.subTitleLeftRegion, this.vertexBufferManager);
		this.titleLeftSideSprite.setColor(0.3137f, 0.3137f, 0.3137f, 0.95f);
		this.titleLeftSideSprite.setX(-10.0f);
		this.titleBanner.attachChild(this.titleLeftSideSprite);
		this.titleRightSideSprite = new Sprite(0.0f, 0.0f, this.subTitleRightRegion, this.vertexBufferManager);
		this.titleRightSideSprite.setColor(0.3137f, 0.3137f, 0.3137f, 0.95f);
		this.titleRightSideSprite.setX(this.titleBanner.getWidth());
		this.titleBanner.attachChild(this.titleRightSideSprite);
		// Transparent 48-pixel strips along both screen edges.
		this.leftEdgeRect = new Rectangle(0.0f, 0.0f, 48.0f, 720.0f, this.vertexBufferManager);
		this.leftEdgeRect.setAlpha(0.0f);
		this.mainScene.attachChild(this.leftEdgeRect);
		this.rightEdgeRect = new Rectangle(1232.0f, 0.0f, 48.0f, 720.0f, this.vertexBufferManager);
		this.rightEdgeRect.setAlpha(0.0f);
		this.mainScene.attachChild(this.rightEdgeRect);
		// The x given to each tile's constructor is replaced at once: tile i goes to 327 + 108 ×
		// i, so tile 0 sits at 327 and tile 5 at 867.
		for (int i = 0; i < 6; i++) {
			ArrayList regions = this.tileRegions;
			MenuTileSprite tile = new MenuTileSprite(this, ((TiledTextureRegion) regions.get(i)).getWidth() * i, (ITiledTextureRegion) regions.get(i),
					this.vertexBufferManager, this.mainScene, i);
			ArrayList tiles = this.tileSprites;
			tiles.add(tile);
			((MenuTileSprite) tiles.get(i)).setX(i * 108 + 327.0f);
			this.mainScene.attachChild((IEntity) tiles.get(i));
		}
		// Burst sprite for an activated tile; it stays transparent until activateTile fades it
		// from 1 to 0.
		this.selectionEffectSprite = new Sprite(0.0f, 0.0f, 86.0f, 86.0f, this.bottomEffectsRegion, this.vertexBufferManager);
		this.selectionEffectSprite.setAlpha(0.0f);
		this.mainScene.attachChild(this.selectionEffectSprite);
		// Both frames are drawn at alpha 0 and serve as parents for the labels attached to them.
		this.selectionHighlight = new Rectangle(0.0f, 0.0f, 274.0f, 274.0f, this.vertexBufferManager);
		this.selectionHighlight.setColor(1.0f, 1.0f, 0.0f, 0.0f);
		this.mainCursorSprite = new Sprite(0.0f, 0.0f, this.mainCursorRegion, this.vertexBufferManager);
		this.allSoftwareCursorSprite = new Sprite(0.0f, 0.0f, this.allSoftwareCursorRegion, this.vertexBufferManager);
		// The bottom selector starts at (318, 494), 9 pixels left of tile 0 at 327.
		this.bottomSelectorSprite = new Sprite(318.0f, 494.0f, 104.0f, 104.0f, this.bottomSelectorRegion, this.vertexBufferManager);
		this.bottomSelectorSprite.setVisible(false);
		this.mainScene.attachChild(this.bottomSelectorSprite);
		this.selectorFrame = new Rectangle(0.0f, 0.0f, 104.0f, 104.0f, this.vertexBufferManager);
		this.selectorFrame.setColor(1.0f, 1.0f, 0.0f, 0.0f);
		this.mainScene.attachChild(this.selectorFrame);
		HorizontalAlign leftAlign = HorizontalAlign.LEFT;
		this.selectorHintLabel = new Text(0.0f, 106.0f, this.smallFont, "", 100, new TextOptions(leftAlign), this.vertexBufferManager);
		this.selectorHintLabel.setColor(0.1372f, 0.6353f, 1.0f);
		this.selectorFrame.attachChild(this.selectorHintLabel);
		this.topSelectorSprite = new Sprite(0.0f, 0.0f, this.topSelectorRegion, this.vertexBufferManager);
		this.topSelectorSprite.setVisible(false);
		this.mainScene.attachChild(this.topSelectorSprite);
		this.subCursorSprite = new Sprite(0.0f, 0.0f, this.subCursorRegion, this.vertexBufferManager);
		this.batteryIconSprite = new TiledSprite(0.0f, 0.0f, this.batteryIconRegion, this.vertexBufferManager);
		this.mainScene.attachChild(this.batteryIconSprite);
		this.batteryLevelBar = new Rectangle(0.0f, 0.0f, 23.0f, 10.0f, this.vertexBufferManager);
		this.batteryIconSprite.attachChild(this.batteryLevelBar);
		this.batteryPercentLabel = new Text(0.0f, 0.0f, this.smallFont, "%", 100, new TextOptions(leftAlign), this.vertexBufferManager);
		this.mainScene.attachChild(this.batteryPercentLabel);
		this.batteryLevelLabel = new Text(0.0f, 0.0f, this.smallFont, "", 100, new TextOptions(leftAlign), this.vertexBufferManager);
		this.mainScene.attachChild(this.batteryLevelLabel);
		this.wifiIconSprite = new TiledSprite(0.0f, 0.0f, 30.0f, 20.0f, this.wifiIconRegion, this.vertexBufferManager);
		this.mainScene.attachChild(this.wifiIconSprite);
		HorizontalAlign rightAlign = HorizontalAlign.RIGHT;
		this.amPmLabel = new Text(0.0f, 0.0f, this.smallFont, "", 100, new TextOptions(rightAlign), this.vertexBufferManager);
		this.mainScene.attachChild(this.amPmLabel);
		this.timeLabel = new Text(0.0f, 0.0f, this.smallFont, "", 100, new TextOptions(rightAlign), this.vertexBufferManager);
		this.mainScene.attachChild(this.timeLabel);
		// The panel gets the screen size and its scale relative to the camera; a 1920x1080 display
		// gives 1.5 on both axes.
		TouchScrollPanel panel = new TouchScrollPanel(this.mainScene, this.screenWidth, this.screenHeight, this.vertexBufferManager, new ContentClickHandler(this));
		this.applicationWrapper = panel;
		panel.scaleX = this.screenWidth / 1280.0f;
		panel.scaleY = this.screenHeight / 720.0f;
		this.mainScene.registerTouchArea(panel);
		this.mainScene.attachChild(this.applicationWrapper);
		// The name label, banner and arrow are children of the highlight frame, so they move with
		// it.
		this.selectionHighlight.attachChild(this.selectionLabel);
		this.selectionHighlight.attachChild(this.titleBanner);
		this.selectionHighlight.attachChild(this.titleArrowSprite);
		this.notificationBackground = new Rectangle(0.0f, 0.0f, 420.0f, 90.0f, this.vertexBufferManager);
		this.notificationBackground.setVisible(false);
		this.notificationBackground.setColor(0.0f, 0.0f, 0.0f);
		this.notificationBackground.setAlpha(0.9f);
		hud.attachChild(this.notificationBackground);
		this.notificationVolumeSprite = new Sprite(0.0f, 0.0f, 420.0f, 90.0f, this.notificationVolumeRegion, this.vertexBufferManager);
		this.notificationVolumeSprite.setVisible(false);
		hud.attachChild(this.notificationVolumeSprite);
		this.adjustBarSprite = new Sprite(110.0f, 42.0f, 272.0f, 6.0f, this.adjustBarRegion, this.vertexBufferManager);
		this.adjustBarSprite.setColor(1.0f, 1.0f, 1.0f);
		this.adjustBarSprite.setVisible(false);
		hud.attachChild(this.adjustBarSprite);
		// Each bar's left cap sits at minus its region width, just before the bar. Both caps start
		// zero wide until a show method sets them to 21.
		this.primaryActionBar = new PrimaryActionBar(this, this.vertexBufferManager, hud);
		this.primaryActionBar.setVisible(false);
		hud.attachChild(this.primaryActionBar);
		this.primaryActionLeftCap = new Sprite(-this.sideLeftRegion.getWidth(), 0.0f, 0.0f, this.sideLeftRegion.getHeight(), this.sideLeftRegion, this.vertexBufferManager);
		this.primaryActionBar.attachChild(this.primaryActionLeftCap);
		this.primaryActionRightCap = new Sprite(0.0f, 0.0f, 0.0f, this.sideRightRegion.getHeight(), this.sideRightRegion, this.vertexBufferManager);
		this.primaryActionBar.attachChild(this.primaryActionRightCap);
		this.touchControllerASprite = new Sprite(0.0f, 0.0f, this.touchControllerARegion, this.vertexBufferManager);
		this.touchControllerASprite.setY((this.primaryActionBar.getHeight() - this.touchControllerASprite.getHeight()) / 2.0f);
		this.primaryActionBar.attachChild(this.touchControllerASprite);
		// The label starts 10 pixels after the icon, the same gap the show methods add to the bar
		// width.
		this.primaryActionLabel = new Text(this.touchControllerASprite.getWidth() + 10.0f, 13.0f, this.smallFont, "", 100, new TextOptions(leftAlign),
				this.vertexBufferManager);
		this.primaryActionBar.attachChild(this.primaryActionLabel);
		this.backActionBar = new BackActionBar(this, this.vertexBufferManager, hud);
		this.backActionBar.setVisible(false);
		hud.attachChild(this.backActionBar);
		this.backBarLeftCap = new Sprite(-this.sideLeftRegion.getWidth(), 0.0f, 0.0f, this.sideLeftRegion.getHeight(), this.sideLeftRegion, this.vertexBufferManager);
		this.backActionBar.attachChild(this.backBarLeftCap);
		this.backBarRightCap = new Sprite(0.0f, 0.0f, 0.0f, this.sideRightRegion.getHeight(), this.sideRightRegion, this.vertexBufferManager);
		this.backActionBar.attachChild(this.backBarRightCap);
		this.touchControllerBSprite = new Sprite(0.0f, 0.0f, this.touchControllerBRegion, this.vertexBufferManager);
		this.touchControllerBSprite.setY((this.backActionBar.getHeight() - this.touchControllerBSprite.getHeight()) / 2.0f);
		this.backActionBar.attachChild(this.touchControllerBSprite);
		this.backLabel = new Text(this.touchControllerBSprite.getWidth() + 10.0f, 13.0f, this.smallFont, "", 100, new TextOptions(leftAlign), this.vertexBufferManager);
		this.backActionBar.attachChild(this.backLabel);
		this.saveActionBar = new SaveActionBar(this, this.vertexBufferManager, hud);
		this.saveActionBar.setVisible(false);
		hud.attachChild(this.saveActionBar);
		this.saveActionLeftCap = new Sprite(-this.sideLeftRegion.getWidth(), 0.0f, 0.0f, this.sideLeftRegion.getHeight(), this.sideLeftRegion, this.vertexBufferManager);
		this.saveActionBar.attachChild(this.saveActionLeftCap);
		this.saveActionRightCap = new Sprite(0.0f, 0.0f, 0.0f, this.sideRightRegion.getHeight(), this.sideRightRegion, this.vertexBufferManager);
		this.saveActionBar.attachChild(this.saveActionRightCap);
		this.saveActionIcon = new Sprite(0.0f, 0.0f, this.touchControllerPlusRegion, this.vertexBufferManager);
		this.saveActionIcon.setY((this.saveActionBar.getHeight() - this.saveActionIcon.getHeight()) / 2.0f);
		this.saveActionBar.attachChild(this.saveActionIcon);
		this.saveActionLabel = new Text(this.saveActionIcon.getWidth() + 10.0f, 13.0f, this.smallFont, "", 100, new TextOptions(leftAlign), this.vertexBufferManager);
		this.saveActionBar.attachChild(this.saveActionLabel);
		this.optionsActionBar = new OptionsActionBar(this, this.vertexBufferManager, hud);
		this.optionsActionBar.setVisible(false);
		hud.attachChild(this.optionsActionBar);
		this.optionsBarLeftCap = new Sprite(-this.sideLeftRegion.getWidth(), 0.0f, 0.0f, this.sideLeftRegion.getHeight(), this.sideLeftRegion, this.vertexBufferManager);
		this.optionsActionBar.attachChild(this.optionsBarLeftCap);
		this.optionsBarRightCap = new Sprite(0.0f, 0.0f, 0.0f, this.sideRightRegion.getHeight(), this.sideRightRegion, this.vertexBufferManager);
		this.optionsActionBar.attachChild(this.optionsBarRightCap);
		this.touchControllerMinusSprite = new Sprite(0.0f, 0.0f, this.touchControllerMinusRegion, this.vertexBufferManager);
		this.touchControllerMinusSprite.setY((this.optionsActionBar.getHeight() - this.touchControllerMinusSprite.getHeight()) / 2.0f);
		this.optionsActionBar.attachChild(this.touchControllerMinusSprite);
		this.optionsLabel = new Text(this.touchControllerMinusSprite.getWidth() + 10.0f, 13.0f, this.smallFont, "", 100, new TextOptions(leftAlign),
				this.vertexBufferManager);
		this.optionsActionBar.attachChild(this.optionsLabel);
		this.controllerStatusSprite = new TiledSprite(55.0f, 668.0f, this.controllerStatusRegion, this.vertexBufferManager);
		this.mainScene.attachChild(this.controllerStatusSprite);
		// The controller notification sits on the bottom divider, with its bottom edge at y 647.
		hud.attachChild(this.controllerNotificationSprite = new TiledSprite(30.0f, 647.0f - this.controllerNotificationRegion.getHeight(), this.controllerNotificationRegion,
				this.vertexBufferManager));
		this.controllerNotificationSprite.setVisible(false);
		this.avatarButton = new AvatarButton(this, this.vertexBufferManager, this.mainScene);
		this.avatarButton.setAlpha(0.0f);
		this.mainScene.attachChild(this.avatarButton);
		this.mainScene.registerUpdateHandler(new TimerHandler(1.0f, true, new HintHideTask(this, 8)));
		new Handler(Looper.getMainLooper()).postDelayed(new DelayedKeyReset(this, 2), 1000L);
		// Textures load first, then enterMainMenu sets state 100 so rebuildAppGrid builds the row,
		// and the tiles show last.
		loadAvatar();
		loadBackground();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		loadApplicationsResources();
		enterMainMenu();
		rebuildAppGrid();
		showTiles();
		// The screen capture entity is attached last, so it is drawn after everything else in the
		// scene.
		this.mainScene.attachChild(this.screenCapture);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// Caches each installed app's icon as a PNG and loads it into appIconRegions, keyed by package.
	public final void loadApplicationsResources() {
		ArrayList atlases = this.appAtlases;
		// Icons are cached under apps in the files dir, one PNG per package.
		File dir = new File(getFilesDir() + "/apps");
		if (!dir.exists()) {
			dir.mkdir();
		}
		ArrayList packages = MainActivity.appPackageNames;
		Log.e("loadApplicationsResources", "AllApplicationsPackageArray = " + packages.toString());
		try {
			// The previous atlases are unloaded before the list is refilled; a failure stops the
			// unloading and is only logged.
			for (int i = 0; i < packages.size(); i++) {
				getTextureManager().unloadTexture((ITexture) atlases.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		atlases.clear();
		HashMap iconRegions = this.appIconRegions;
		iconRegions.clear();
		for (int i = 0; i < packages.size(); i++) {
			File file = new File(StringUtil.concat(new StringBuilder().append(getFilesDir()).append("/apps/"), (String) packages.get(i), ".png"));
			// Cache each launcher icon as a PNG so it can be loaded into a texture atlas
			if (!file.exists()) {
				Drawable icon = ((AppInfo) MainActivity.appInfos.get(i)).icon;
				Bitmap bitmap;
				// A BitmapDrawable gives its bitmap directly; other drawables are drawn onto a new
				// ARGB bitmap at their intrinsic size.
				if (icon instanceof BitmapDrawable) {
					bitmap = ((BitmapDrawable) icon).getBitmap();
				} else {
					bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
					icon.draw(canvas);
				}
				// The icon is scaled to fit 256 (a 192x192 icon becomes 256x256) and saved as PNG;
				// an existing cached file is reused as is.
				Bitmap scaled = scaleBitmap(bitmap, 256.0f);
				FileOutputStream outStream;
				try {
					outStream = new FileOutputStream(file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					outStream = null;
				}
				scaled.compress(Bitmap.CompressFormat.PNG, 100, outStream);
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				bitmap.recycle();
			}
			// Each icon gets its own 256x256 atlas, loaded from the cached file and stored by
			// package name.
			atlases.add(new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR));
			FileBitmapTextureAtlasSource source = FileBitmapTextureAtlasSource.create(file);
			getTextureManager().loadTexture((ITexture) atlases.get(i));
			iconRegions.put((String) packages.get(i), TextureRegionFactory.createFromSource((ITextureAtlas) atlases.get(i), source, 0, 0, false));
			Log.e("RESOURCES", "LOADED = " + (String) packages.get(i));
		}
	}

	/**
	 * Rereads preferences and queries in-app purchases, then brings the row or grid in line with
	 * the current package set. It moves a just-launched app to the front, then either opens the
	 * editor, rebuilds from the saved order, or compares the saved and current package lists.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		Log.e("TROUBLE", "onResume = " + MainActivity.subMenuRequested + " == " + MainActivity.appLaunched + " == " + MainActivity.menuState + " == "
				+ MainActivity.callEdit + " == " + MainActivity.customizeList + " == " + this.tileActivated);
		hideSystemUi();
		loadPreferences();
		BillingHelper client = this.billingClient;
		ConfigurableTaskRunner purchasesListener = new ConfigurableTaskRunner(this, 2);
		// Query owned in-app purchases; report an error result if the request could not be scheduled
		if (BillingHelper.submit(new QueryPurchasesTask(client, purchasesListener, "inapp"), 30000L, new TaskRunnable(client, 11, purchasesListener), client.mainHandler(),
				client.executorService()) == null) {
			// If the query could not be scheduled, the listener receives the last error result and
			// an empty list.
			BillingStatus result = client.lastErrorResult();
			client.logResponse(25, 9, result);
			ReadOnlyList emptyList = ReadOnlyList.DEFAULT;
			purchasesListener.onPurchasesUpdated(result, RegularReadOnlyList.EMPTY);
		}
		overridePendingTransition(0, 0);
		ArrayList packages = MainActivity.appPackageNames;
		// Nothing is rebuilt until a scan has found packages.
		if (packages.size() != 0) {
			if (!MainActivity.subMenuRequested) {
				// appLaunched moves the app at the cursor to the front of the saved order before
				// the grid is rebuilt.
				if (MainActivity.appLaunched && this.applicationWrapper != null) {
					moveApplicationToFront(this.cursorIndex);
					enterMainMenu();
					showTiles();
					this.applicationWrapper.resetPosition();
				}
				try {
					MainActivity.menuState = 100;
					// Back on the row, the tiles return to scale 1 and the tile and avatar
					// selectors are hidden.
					ArrayList tiles = this.tileSprites;
					for (int i = 0; i < 6; i++) {
						((MenuTileSprite) tiles.get(i)).setScaleCenter(43.0f, 43.0f);
						((MenuTileSprite) tiles.get(i)).setScale(1.0f);
					}
					this.bottomSelectorSprite.setVisible(false);
					this.topSelectorSprite.setVisible(false);
					this.selectorFrame.setVisible(false);
					if (((MenuTileSprite) tiles.get(2)).getCurrentTileIndex() == 1) {
						((MenuTileSprite) tiles.get(2)).setCurrentTileIndex(0);
					}
					showStatusBar();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (MainActivity.appLaunched && this.applicationWrapper != null) {
					moveApplicationToFront(this.cursorIndex);
					enterSubMenu();
				}
				// A requested sub menu brings back the grid state.
				MainActivity.menuState = 101;
			}
			// Only the app just launched moves to the front.
			MainActivity.appLaunched = false;
			// The unload runs with menuState as set just above.
			unloadApplications();
			if (!MainActivity.callEdit) {
				if (!MainActivity.customizeList) {
					loadInstalledApps(false);
					ArrayList installed = MainActivity.installedPackageNames;
					installed.clear();
					// The stored list is the package set saved at the last scan (onCreateScene or the
					// last resume). packages now holds the current set, so the branch choice depends
					// only on the two list sizes.
					installed.addAll(loadSavedList("AllApplicationsPackageArray"));
					ArrayList removed = MainActivity.removedPackageNames;
					removed.clear();
					ArrayList ordered = MainActivity.orderedPackageNames;
					// Fewer apps than saved: the saved list minus the removed packages becomes the
					// package list, and the order keeps only those. Saved [a, b, c], current [a,
					// c] and order [c, b, a] give packages [a, c] and order [c, a].
					if (installed.size() > packages.size()) {
						Log.e("AllApplicationsPackageArray1", "" + packages.toString());
						removed.addAll(new ArrayList(installed));
						removed.removeAll(packages);
						installed.removeAll(removed);
						packages.clear();
						packages.addAll(new ArrayList(installed));
						removed.clear();
						for (int i = 0; i < ordered.size(); i++) {
							if (packages.contains(ordered.get(i))) {
								removed.add((String) ordered.get(i));
							}
						}
						ordered.clear();
						ordered.addAll(new ArrayList(removed));
						for (int i = 0; i < ordered.size(); i++) {
							if (packages.contains(ordered.get(i))) {
								removed.add((String) ordered.get(i));
							}
						}
					} else if (installed.size() < packages.size()) {
						removed.addAll(new ArrayList(packages));
						removed.removeAll(installed);
						for (int i = 0; i < removed.size(); i++) {
							ordered.add(i, (String) removed.get(i));
						}
						loadApplicationsResources();
					} else {
						loadInstalledApps(false);
					}
					// Both lists are stored after the order is limited to the current packages, so
					// the next resume compares against this scan.
					ordered.retainAll(packages);
					ListStorage.save(this, "NewApplicationsPackageArray", ordered);
					ListStorage.save(this, "AllApplicationsPackageArray", packages);
					rebuildAppGrid();
					Log.e("NewApplicationsPackageArray1", "" + ordered.toString());
					MainActivity.customizeList = false;
					this.preferencesEditor.putBoolean("customize_list", false);
					this.preferencesEditor.apply();
					// After a tile's activity, focus returns to the tile row in state 103 with the
					// other cursors hidden.
					if (this.tileActivated) {
						MainActivity.menuState = 103;
						this.bottomSelectorSprite.setVisible(true);
						this.mainCursorSprite.setVisible(false);
						this.allSoftwareCursorSprite.setVisible(false);
						this.subCursorSprite.setVisible(false);
						this.topSelectorSprite.setVisible(false);
						this.selectorFrame.setVisible(false);
						this.selectionHighlight.setVisible(false);
						handleConfirm();
						this.tileActivated = false;
					}
				} else {
					unloadApplications();
					showTiles();
					showStatusBar();
					enterMainMenu();
					rebuildAppGrid();
					this.cursorIndex = 0;
					TouchScrollPanel wrapper = this.applicationWrapper;
					if (wrapper != null) {
						wrapper.resetPosition();
					}
					handleConfirm();
					MainActivity.customizeList = false;
					this.preferencesEditor.putBoolean("customize_list", false);
					this.preferencesEditor.apply();
					if (this.tileActivated) {
						MainActivity.menuState = 103;
						this.bottomSelectorSprite.setVisible(true);
						this.mainCursorSprite.setVisible(false);
						this.allSoftwareCursorSprite.setVisible(false);
						this.subCursorSprite.setVisible(false);
						this.topSelectorSprite.setVisible(false);
						this.selectorFrame.setVisible(false);
						this.selectionHighlight.setVisible(false);
						handleConfirm();
						this.tileActivated = false;
					}
				}
			} else {
				hideTiles();
				hideStatusBar();
				TouchScrollPanel wrapper = this.applicationWrapper;
				if (wrapper != null) {
					MainActivity.menuState = 102;
					wrapper.setPosition(0.0f, 88.0f);
					this.applicationWrapper.setSize(1280.0f, 559.0f);
					this.userAvatarSprite.setVisible(false);
					this.selectedCountLabel.setVisible(true);
					this.titleText.setText("Show/Hide Software");
					this.allAppsIconSprite.setVisible(true);
					try {
						Log.e("UserAvatar", "Unregistered2");
						this.mainScene.unregisterTouchArea(this.avatarButton);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				MainActivity.launchFlag = false;
				rebuildAppGrid();
			}
		}
	}

	/**
	 * Builds the content view in code: a FrameLayout holding the render surface at full size,
	 * anchored top center.
	 */
	@Override
	public final void onSetContentView() {
		ViewGroup frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		setContentView(frameLayout, frameLayoutLayoutParams);
	}

	/**
	 * Each focus change hides the system bars again.
	 */
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		hideSystemUi();
	}

	/**
	 * Switches the panel to the All Software grid area: 1280x559 at y 88, filling the space
	 * between the dividers at 87 and 647, with the avatar hidden and untouchable.
	 */
	public final void enterSubMenu() {
		TouchScrollPanel wrapper = this.applicationWrapper;
		if (wrapper == null) {
			return;
		}
		MainActivity.menuState = 101;
		wrapper.setPosition(0.0f, 88.0f);
		this.applicationWrapper.setSize(1280.0f, 559.0f);
		this.userAvatarSprite.setVisible(false);
		this.selectedCountLabel.setVisible(false);
		this.titleText.setText("All Software");
		this.allAppsIconSprite.setVisible(true);
		try {
			Log.e("UserAvatar", "Unregistered1");
			this.mainScene.unregisterTouchArea(this.avatarButton);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finishes a row rebuild: clears the bars, then either fades the icons in or, with
	 * resetToMain, slides the content to x 107 and returns to state 100. It then fades in the All
	 * Software button and places the cursor.
	 */
	public final void closeToMainMenu() {
		if (MainActivity.soundEffectsEnabled) {
			MainActivity.homeSound.play();
		}
		hidePrimaryAction();
		hideBackAction();
		hideSaveAction();
		MainActivity.animationDone = false;
		if (!this.resetToMain) {
			ArrayList iconSprites = this.appIconSprites;
			for (int i = 0; i < iconSprites.size(); i++) {
				Entity entity = (Sprite) iconSprites.get(i);
				// The icons fade in from 0 and grow from 0.95 to 1 in 0.1 s.
				IEntityModifier[] modifiers = { new AlphaModifier(0.1f, 0.0f, 1.0f), new ScaleModifier(0.1f, 0.95f, 1.0f) };
				entity.registerEntityModifier(new ParallelEntityModifier(modifiers));
			}
		} else {
			this.mainCursorSprite.setVisible(false);
			this.bottomSelectorSprite.setVisible(false);
			this.topSelectorSprite.setVisible(false);
			this.selectorFrame.setVisible(false);
			int state = MainActivity.menuState;
			if (state == 100 || state == 104 || state == 103) {
				Entity content = this.applicationWrapper.content;
				content.registerEntityModifier(new MoveXModifier(0.1f, content.getX(), 107.0f));
			}
			MainActivity.menuState = 100;
		}
		IEntityModifier[] modifiers = { new AlphaModifier(0.1f, 0.0f, 1.0f), new ScaleModifier(0.1f, 0.95f, 1.0f) };
		this.allSoftwareButton.registerEntityModifier(new PanelParallelModifier(modifiers));
		handleConfirm();
	}

	/**
	 * Slides the row content by one cell pitch of 270 pixels over 0.1 s, left or right; any other
	 * direction does nothing.
	 */
	public final void moveApplicationRow(String direction) {
		this.applicationWrapper.highlightSprite.setVisible(true);
		Object packageName = MainActivity.orderedPackageNames.get(this.cursorIndex);
		Log.e("MainWrapperMove", "" + (String) MainActivity.packageLabels.get(packageName));
		if (direction.equals("left")) {
			Entity content = this.applicationWrapper.content;
			content.registerEntityModifier(new MoveXModifier(0.1f, content.getX(), this.applicationWrapper.content.getX() - 270.0f));
			return;
		}
		if (direction.equals("right")) {
			Entity content = this.applicationWrapper.content;
			content.registerEntityModifier(new MoveXModifier(0.1f, content.getX(), this.applicationWrapper.content.getX() + 270.0f));
		}
	}

	/**
	 * Marks a tile as activated and runs its press effect: a sound, a burst of the effect sprite
	 * in the tile's color, and a tile animation whose modifier gets the tile index and an effect
	 * number.
	 */
	public final void activateTile(int index) {
		this.tileActivated = true;
		ArrayList tiles = this.tileSprites;
		if (index == 0) {
			if (MainActivity.soundEffectsEnabled) {
				MainActivity.newsSound.play();
			}
			this.selectionEffectSprite.setPosition((IEntity) tiles.get(index));
			this.selectionEffectSprite.setColor(1.0f, 0.3333f, 0.2627f);
			// The burst fades from 1 to 0 over 0.2 s while growing from the focused tile scale
			// 1.0930233 to 1.45 over 0.15 s.
			IEntityModifier[] effectModifiers = { new AlphaModifier(0.2f, 1.0f, 0.0f), new ScaleModifier(0.15f, 1.0930233f, 1.45f) };
			this.selectionEffectSprite.registerEntityModifier(new ParallelEntityModifier(effectModifiers));
			Entity tile = (MenuTileSprite) tiles.get(index);
			// The two steps handed over first shrink the tile to scale 0 while alpha goes from 0.8
			// to 0 in 0.1 s, then grow it back to the focused scale with alpha returning to 0.8.
			ParallelEntityModifier shrink = new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.8f, 0.0f), new ScaleModifier(0.1f, 1.0930233f, 0.0f) });
			IEntityModifier[] modifiers = { shrink,
					new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.0f, 0.8f), new ScaleModifier(0.1f, 0.0f, 1.0930233f) }) };
			tile.registerEntityModifier(new TileEffectModifier(this, modifiers, index, 0));
			return;
		}
		if (index == 1) {
			if (MainActivity.soundEffectsEnabled) {
				MainActivity.shopSound.play();
			}
			this.selectionEffectSprite.setPosition((IEntity) tiles.get(index));
			this.selectionEffectSprite.setColor(1.0f, 0.6863f, 0.0f);
			IEntityModifier[] effectModifiers = { new AlphaModifier(0.2f, 1.0f, 0.0f), new ScaleModifier(0.15f, 1.0930233f, 1.45f) };
			this.selectionEffectSprite.registerEntityModifier(new ParallelEntityModifier(effectModifiers));
			Entity tile = (MenuTileSprite) tiles.get(index);
			ParallelEntityModifier shrink = new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.8f, 0.0f), new ScaleModifier(0.1f, 1.0930233f, 0.0f) });
			IEntityModifier[] modifiers = { shrink,
					new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.0f, 0.8f), new ScaleModifier(0.1f, 0.0f, 1.0930233f) }) };
			tile.registerEntityModifier(new TileEffectModifier(this, modifiers, index, 1));
			return;
		}
		if (index == 2) {
			if (MainActivity.soundEffectsEnabled) {
				MainActivity.albumSound.play();
			}
			((MenuTileSprite) tiles.get(index)).setCurrentTileIndex(1);
			this.selectionEffectSprite.setPosition((IEntity) tiles.get(index));
			this.selectionEffectSprite.setColor(0.1098f, 0.6275f, 1.0f);
			IEntityModifier[] effectModifiers = { new AlphaModifier(0.2f, 1.0f, 0.0f), new ScaleModifier(0.15f, 1.0930233f, 1.45f) };
			this.selectionEffectSprite.registerEntityModifier(new ParallelEntityModifier(effectModifiers));
			((MenuTileSprite) tiles.get(index)).registerEntityModifier(new TileFlashModifier(this, index));
			return;
		}
		if (index == 3) {
			if (MainActivity.soundEffectsEnabled) {
				MainActivity.controllerSound.play();
			}
			this.selectionEffectSprite.setPosition((IEntity) tiles.get(index));
			this.selectionEffectSprite.setColor(0.8667f, 0.8667f, 0.8667f);
			IEntityModifier[] effectModifiers = { new AlphaModifier(0.2f, 1.0f, 0.0f), new ScaleModifier(0.15f, 1.0930233f, 1.45f) };
			this.selectionEffectSprite.registerEntityModifier(new ParallelEntityModifier(effectModifiers));
			Entity tile = (MenuTileSprite) tiles.get(index);
			// The tile turns to −90 degrees while fading out, then turns back while fading in.
			ParallelEntityModifier turn = new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.8f, 0.0f), new RotationModifier(0.1f, 0.0f, -90.0f) });
			IEntityModifier[] modifiers = { turn,
					new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.0f, 0.8f), new RotationModifier(0.1f, -90.0f, 0.0f) }) };
			tile.registerEntityModifier(new TileEffectModifier(this, modifiers, index, 2));
			return;
		}
		if (index == 4) {
			if (MainActivity.soundEffectsEnabled) {
				MainActivity.settingsSound.play();
			}
			this.selectionEffectSprite.setPosition((IEntity) tiles.get(index));
			this.selectionEffectSprite.setColor(0.8667f, 0.8667f, 0.8667f);
			IEntityModifier[] effectModifiers = { new AlphaModifier(0.2f, 1.0f, 0.0f), new ScaleModifier(0.15f, 1.0930233f, 1.45f) };
			this.selectionEffectSprite.registerEntityModifier(new ParallelEntityModifier(effectModifiers));
			Entity tile = (MenuTileSprite) tiles.get(index);
			ParallelEntityModifier turn = new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.8f, 0.0f), new RotationModifier(0.1f, 0.0f, -90.0f) });
			IEntityModifier[] modifiers = { turn,
					new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.0f, 0.8f), new RotationModifier(0.1f, -90.0f, 0.0f) }) };
			tile.registerEntityModifier(new TileEffectModifier(this, modifiers, index, 3));
			return;
		}
		// Tile 5 plays no sound and releases the action guard at once.
		if (index == 5) {
			this.selectionEffectSprite.setPosition((IEntity) tiles.get(index));
			this.selectionEffectSprite.setColor(0.8667f, 0.8667f, 0.8667f);
			IEntityModifier[] effectModifiers = { new AlphaModifier(0.2f, 1.0f, 0.0f), new ScaleModifier(0.15f, 1.0930233f, 1.45f) };
			this.selectionEffectSprite.registerEntityModifier(new ParallelEntityModifier(effectModifiers));
			Entity tile = (MenuTileSprite) tiles.get(index);
			ParallelEntityModifier shrink = new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.8f, 0.0f), new ScaleModifier(0.1f, 1.0930233f, 0.0f) });
			IEntityModifier[] modifiers = { shrink,
					new ParallelEntityModifier(new IEntityModifier[] { new AlphaModifier(0.1f, 0.0f, 0.8f), new ScaleModifier(0.1f, 0.0f, 1.0930233f) }) };
			tile.registerEntityModifier(new TileEffectModifier(this, modifiers, index, 4));
			this.actionInProgress = false;
		}
	}

	/**
	 * A highlighted bar gets a tinted fill at alpha 0.8; an unhighlighted one is filled at alpha
	 * 0, so only its icon and label show. The back, options and save bars below follow the same
	 * pattern.
	 */
	public final void setPrimaryActionHighlight(boolean highlighted) {
		if (highlighted) {
			this.primaryActionBar.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.primaryActionLeftCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.primaryActionRightCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			return;
		}
		if (!highlighted) {
			this.primaryActionBar.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.primaryActionLeftCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.primaryActionRightCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
		}
	}

	public final void setBackActionHighlight(boolean highlighted) {
		if (highlighted) {
			this.backActionBar.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.backBarLeftCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.backBarRightCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			return;
		}
		if (!highlighted) {
			this.backActionBar.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.backBarLeftCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.backBarRightCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
		}
	}

	public final void setOptionsActionHighlight(boolean highlighted) {
		if (highlighted) {
			this.optionsActionBar.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.optionsBarLeftCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.optionsBarRightCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			return;
		}
		if (!highlighted) {
			this.optionsActionBar.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.optionsBarLeftCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.optionsBarRightCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
		}
	}

	public final void setSaveHighlight(boolean highlighted) {
		if (highlighted) {
			this.saveActionBar.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.saveActionLeftCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			this.saveActionRightCap.setColor(0.149f, 0.2627f, 0.2784f, 0.8f);
			return;
		}
		if (!highlighted) {
			this.saveActionBar.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.saveActionLeftCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
			this.saveActionRightCap.setColor(0.1765f, 0.1765f, 0.1765f, 0.0f);
		}
	}

	/**
	 * Moves one package to the front and saves the order: [a, b, c] with index 2 gives [c, a, b].
	 */
	public final void moveApplicationToFront(int index) {
		ArrayList ordered = MainActivity.orderedPackageNames;
		String packageName = (String) ordered.get(index);
		ordered.remove(index);
		ordered.add(0, packageName);
		ListStorage.save(this, "NewApplicationsPackageArray", ordered);
		Log.e("RecentApplications NewApplicationsPackageArray", "" + ordered.toString());
	}

	/**
	 * Reloads the avatar texture, using a stored avatarround file in the images dir if there is
	 * one, or the bundled asset otherwise. The old atlas is unloaded first and the sprite on
	 * avatarButton is replaced; z index −1 draws the button behind scene children left at 0.
	 */
	public final void loadAvatar() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		try {
			BuildableTextureAtlas atlas = this.avatarAtlas;
			if (atlas != null) {
				atlas.unload();
			}
			File dir = new ContextWrapper(getApplicationContext()).getDir("images", Context.MODE_PRIVATE);
			File file = new File(dir, "avatarround");
			this.avatarAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
			TextureRegion region;
			if (file.exists()) {
				FileBitmapTextureAtlasSource source = FileBitmapTextureAtlasSource.create(file);
				region = TextureRegionFactory.createFromSource(this.avatarAtlas, source, 0, 0, false);
			} else {
				region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.avatarAtlas, this, "avatarround.png");
			}
			try {
				this.avatarAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
				this.avatarAtlas.load();
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				Debug.e(e);
			}
			this.avatarButton.detachChild(this.userAvatarSprite);
			this.userAvatarSprite = new TouchableSprite(60.0f, 60.0f, region, this.vertexBufferManager, this.mainScene);
			this.avatarButton.attachChild(this.userAvatarSprite);
			this.avatarButton.setZIndex(-1);
			this.mainScene.sortChildren();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads the wallpaper settings. When entry 0 and backgroundEnabled both allow it, the
	 * wallpaper is shown, from the blurred file if entry 3 is set; otherwise it is removed and a
	 * flat color is used.
	 */
	public final void loadBackground() {
		Float one = 1.0f;
		Float zero = 0.0f;
		this.backgroundProperties.clear();
		try {
			this.backgroundProperties.addAll(loadSavedList("BackgroundPropertiesArray"));
		} catch (Exception e) {
			e.printStackTrace();
			this.backgroundProperties = new ArrayList<>(Arrays.asList(new Float[] { zero, zero, zero, zero, one, one, one, one, one, zero }));
		}
		if ((Float) this.backgroundProperties.get(0) == 1.0f && MainActivity.backgroundEnabled) {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			try {
				// Any previous wallpaper sprite is removed and its atlas unloaded first.
				if (this.backgroundAtlas != null) {
					this.mainScene.unregisterTouchArea(this.backgroundSprite);
					this.backgroundSprite.detachSelf();
					this.backgroundAtlas.unload();
				}
				File dir = new ContextWrapper(getApplicationContext()).getDir("images", Context.MODE_PRIVATE);
				File file = new File(dir, "background");
				File blurredFile = new File(dir, "backgroundblur");
				this.backgroundAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
				TextureRegion region;
				// Unless both stored files exist, the bundled wallpaper.jpg is used.
				if (file.exists() && blurredFile.exists()) {
					// Entry 3 selects the blurred variant of the wallpaper
					if ((Float) this.backgroundProperties.get(3) == 0.0f) {
						FileBitmapTextureAtlasSource source = FileBitmapTextureAtlasSource.create(file);
						region = TextureRegionFactory.createFromSource(this.backgroundAtlas, source, 0, 0, false);
					} else {
						FileBitmapTextureAtlasSource source = FileBitmapTextureAtlasSource.create(blurredFile);
						region = TextureRegionFactory.createFromSource(this.backgroundAtlas, source, 0, 0, false);
					}
				} else {
					region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundAtlas, this, "wallpaper.jpg");
				}
				try {
					this.backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
					this.backgroundAtlas.load();
				} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
					Debug.e(e);
				}
				// Fit the wallpaper to the 1280x720 screen while keeping its aspect ratio
				float ratio = region.getHeight() / region.getWidth();
				int height = 720;
				int width = 1280;
				// 0.5625 is 720 / 1280. A 1920x1080 image stays 1280x720, 1600x1000 becomes
				// 1280x800, 2000x500 becomes 2880x720, a square 1000x1000 becomes 1280x1280, and a
				// portrait 1080x1920 becomes 1280x2275.
				if (ratio != 0.5625f) {
					if (!(region.getHeight() > region.getWidth()) && region.getHeight() != region.getWidth() && region.getHeight() / region.getWidth() != 0.5625f) {
						if (!(region.getHeight() < region.getWidth())) {
							height = 0;
							width = 0;
						} else if (!(region.getHeight() > region.getWidth() * 0.5625f)) {
							width = (int) (720.0f / region.getHeight() * region.getWidth());
						} else {
							height = (int) (1280.0f / region.getWidth() * region.getHeight());
						}
					} else {
						height = (int) (1280.0f / region.getWidth() * region.getHeight());
					}
				}
				// The stored entries 1 and 2 place the sprite, and z index −2 draws it below the
				// avatar button.
				this.backgroundSprite = new Sprite(0.0f, 0.0f, width, height, region, this.vertexBufferManager);
				this.backgroundSprite.setPosition((Float) this.backgroundProperties.get(1), (Float) this.backgroundProperties.get(2));
				this.mainScene.attachChild(this.backgroundSprite);
				this.backgroundSprite.setZIndex(-2);
				this.mainScene.sortChildren();
				// The tag records which file is shown: 0 for the plain wallpaper, 1 for the
				// blurred one.
				float blurred = (Float) this.backgroundProperties.get(3);
				Entity sprite = this.backgroundSprite;
				if (blurred == 0.0f) {
					sprite.setTag(0);
					return;
				}
				sprite.setTag(1);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		} else {
			try {
				this.backgroundSprite.detachSelf();
				this.backgroundAtlas.unload();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// With the wallpaper off, the scene falls back to a flat background color.
			this.mainScene.setBackground(new Background(0.1765f, 0.1765f, 0.1765f));
		}
	}
}
