/*
 * Exercises the launcher's home screen end to end under Robolectric: the app row and its saved
 * order, the All Software and Show/Hide grids, the tiles, the avatar, volume and controller
 * notices, the status bar, the idle lock, purchase acknowledgement and the update check. Each test
 * installs fake launchable packages and starts MainActivity through launch, which runs the looper
 * 1100 ms so the engine builds its scene. The test then drives it with key or touch events,
 * advancing the looper after each. MainActivity keeps its menus and flags in static fields, so
 * freshProcess resets them before every test. Returning from a started activity always goes
 * through returnFrom, which pauses, delivers the result and resumes.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.BillingHelper;
import unnamed.ListStorage;
import unnamed.MenuTileSprite;
import unnamed.Purchase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class HomeScreenTest {
	private Application app;
	/**
	 * Kept so tests can pause and resume the same home-screen instance, which is how returning
	 * from other apps is simulated.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity home;

	/** Each test is a fresh process: the home screen keeps its menus in static fields. */
	@Before
	public void freshProcess() {
		app = RuntimeEnvironment.getApplication();
		// menuState 0 is the state before the row is shown; after launch the tests expect 100.
		MainActivity.menuState = 0;
		// Resets the display mode that the restart test switches to 10000.
		MainActivity.displayMode = 10001;
		MainActivity.customizeList = MainActivity.appLaunched = MainActivity.launchFlag = false;
		MainActivity.jumpToAllSoftware = MainActivity.animationDone = MainActivity.subMenuRequested = false;
		MainActivity.callEdit = MainActivity.backgroundEnabled = Boolean.FALSE;
		MainActivity.soundEffectsEnabled = Boolean.TRUE;
		// Only appPackageNames is cleared here; one test counts its entries after installing, so
		// entries from an earlier test would break that count.
		MainActivity.appPackageNames.clear();
		// Level 42 of scale 100; the status bar is expected to show "42".
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
	}

	private void install(String... packages) {
		ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		for (String name : packages) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = name;
			// The label is the last four characters upper-cased: com.example.appa gives "APPA",
			// the text the selection label shows.
			info.applicationInfo.nonLocalizedLabel = name.substring(name.length() - 4).toUpperCase();
			packageManager.installPackage(info);
			// Gives each package a 64x64 icon, so icon loading finds a drawable.
			packageManager.setApplicationIcon(name, new BitmapDrawable(app.getResources(), Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
			ComponentName component = new ComponentName(name, name + ".Main");
			packageManager.addActivityIfNotPresent(component);
			packageManager.addIntentFilterForActivity(component, launcher);
		}
	}

	private void uninstall(String name) {
		// The activity and the package are both removed, so the app leaves launcher-intent queries
		// as well as package lookups.
		shadowOf(app.getPackageManager()).removeActivity(new ComponentName(name, name + ".Main"));
		shadowOf(app.getPackageManager()).removePackage(name);
	}

	private static String[] apps(int count) {
		String[] packages = new String[count];
		for (int i = 0; i < count; i++) {
			// apps(3) gives com.example.appa, appb and appc: consecutive letters, so names follow
			// install order.
			packages[i] = "com.example.app" + (char) ('a' + i);
		}
		return packages;
	}

	/** Starts the home screen as the system does on Home, and lets the engine build the scene. */
	private void launch(Intent intent) {
		// setup drives create, start and resume; the idle afterwards lets the engine build the
		// scene.
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		home = controller.get();
		idle(1100);
	}

	private void launchHome() {
		launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void key(int keyCode) {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(50);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// The 300 ms after release lets cursor animations finish before the next key.
		idle(300);
	}

	private void touch(int action, float x, float y) {
		// Takes the first child of the content frame's first child and dispatches touches straight
		// to it rather than through the activity.
		View surface = ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// The down time is 0 and the event time is the current uptime.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
		idle(20);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// After a tap, 300 ms pass so selection or launch effects have run.
		idle(300);
	}

	private ArrayList saved(String fileName) {
		return home.loadSavedList(fileName);
	}

	private float itemX(int index) {
		// The x of an item in the scrolling content's own coordinates; adding content.getX() gives
		// its position on screen.
		return ((RectangularShape) home.applicationWrapper.items.get(index)).getX();
	}

	/** Down to the tiles, right to System Settings, A: Settings opens for request 50. */
	private ShadowActivity.IntentForResult openSystemSettingsTile() {
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		for (int i = 0; i < 4; i++) {
			key(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		key(KeyEvent.KEYCODE_BUTTON_A);
		// The intent is popped from the queue, so later checks see only activities started
		// afterwards.
		ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(50, settings.requestCode);
		return settings;
	}

	private void returnFrom(Intent started) {
		// Pause before delivering the result and resume after, as when the started activity
		// returns; the tests expect changed preferences to be read on that resume.
		controller.pause();
		shadowOf(home).receiveResult(started, 0, null);
		controller.resume();
		idle(500);
	}

	@Test
	public void splashHandsOverToTheHomeScreen() {
		install(apps(2));
		// The splash starts the home screen after its delay; launch then runs the intent it
		// started.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		idle(1000);
		launch(shadowOf(splash).getNextStartedActivity());
		assertEquals(100, MainActivity.menuState);
		assertEquals(2, home.applicationWrapper.items.size());
		assertTrue(home.applicationWrapper.highlightSprite.isVisible());
	}

	@Test
	public void showsTheRowInTheSavedOrderWithTilesBarsAndStatus() {
		install(apps(3));
		// The saved order lists appc, an uninstalled package and appa; only the two installed ones
		// appear, in saved order.
		ListStorage.save(app, "NewApplicationsPackageArray", new ArrayList<>(Arrays.asList("com.example.appc", "com.example.gone", "com.example.appa")));
		launchHome();
		assertEquals(2, home.applicationWrapper.items.size());
		// The first item's on-screen x, its own x plus the content's scroll offset, is 107.
		assertEquals(107.0f, itemX(0) + home.applicationWrapper.content.getX(), 0);
		assertEquals("APPC", home.selectionLabel.getText().toString());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// One step right reaches appa, the second entry of the saved order and not of install
		// order.
		assertEquals("APPA", home.selectionLabel.getText().toString());
		assertEquals("Start", home.primaryActionLabel.getText().toString());
		assertEquals("Options", home.saveActionLabel.getText().toString());
		assertTrue(((MenuTileSprite) home.tileSprites.get(5)).isVisible());
		assertEquals("42", home.batteryLevelLabel.getText().toString());
	}

	@Test
	public void firstStartSavesTheInstalledApps() {
		install(apps(3));
		launchHome();
		// With no saved list yet, both lists are written in install order.
		assertEquals(Arrays.asList(apps(3)), saved("NewApplicationsPackageArray"));
		assertEquals(Arrays.asList(apps(3)), saved("AllApplicationsPackageArray"));
	}

	@Test
	public void keysMoveAlongTheRowDownToTheTilesAndUpToTheAvatar() {
		install(apps(4));
		launchHome();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Row states: 100 is the app row, 103 the tiles below it and 104 the avatar above it; one
		// up from the tiles returns to the row, and a second up reaches the avatar.
		assertEquals(1, home.cursorIndex);
		assertEquals("APPB", home.selectionLabel.getText().toString());
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(103, MainActivity.menuState);
		assertEquals(1, home.controllerCursor);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("Album", home.selectorHintLabel.getText().toString());
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(100, MainActivity.menuState);
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(104, MainActivity.menuState);
		assertTrue(home.topSelectorSprite.isVisible());
		assertEquals("Player's Page", home.selectorHintLabel.getText().toString());
		// A on the avatar, then down and A again, ends in a LoadingActivity start.
		key(KeyEvent.KEYCODE_BUTTON_A);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(LoadingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void edgesShakeTheCursorInPlace() {
		install(apps(2));
		launchHome();
		float x = home.applicationWrapper.highlightSprite.getX();
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		// While left is held at index 0 the highlight has moved; 300 ms after release it is back
		// where it was and the cursor is still 0.
		idle(60);
		assertNotEquals(x, home.applicationWrapper.highlightSprite.getX(), 0);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		idle(300);
		assertEquals(x, home.applicationWrapper.highlightSprite.getX(), 0);
		assertEquals(0, home.cursorIndex);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// With two apps, the second right press has nowhere to go, so the cursor stays at 1, and
		// the highlight sits 9 px left of that item.
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1, home.cursorIndex);
		assertEquals(itemX(1) - 9, home.applicationWrapper.highlightSprite.getX(), 0);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		float y = home.bottomSelectorSprite.getY();
		// Down on the tile row shakes the bottom selector instead of leaving state 103.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		idle(60);
		assertNotEquals(y, home.bottomSelectorSprite.getY(), 0);
		idle(300);
		assertEquals(y, home.bottomSelectorSprite.getY(), 0);
		assertEquals(103, MainActivity.menuState);
	}

	@Test
	public void aGridOfOneShortRowShakesRightOfItsLastItem() {
		install(apps(2));
		launchHome();
		ShadowActivity.IntentForResult settings = openSystemSettingsTile();
		home.getSharedPreferences("USERDATA", 0).edit().putBoolean("call_edit", true).apply();
		returnFrom(settings.intent);
		// A call_edit return opens the Show/Hide grid (102); with two apps its single row ends at
		// index 1, so the second right press shakes.
		assertEquals(102, MainActivity.menuState);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1, home.cursorIndex);
	}

	@Test
	public void volumeKeysShowTheBarWithinItsBoundsAndHideItAfterRelease() {
		install(apps(2));
		launchHome();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// At maximum volume the bar is 272 wide; at zero it is 0 wide and the notification sprite
		// is tinted red 0.5.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertTrue(home.adjustBarSprite.isVisible());
		assertEquals(272.0f, home.adjustBarSprite.getWidth(), 0);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0.0f, home.adjustBarSprite.getWidth(), 0);
		assertEquals(0.5f, home.notificationVolumeSprite.getRed(), 0);
		// Counting from release, including key's 300 ms, the popup is still shown after 1300 ms
		// and gone, with the bar, after 2300 ms.
		idle(1000);
		assertTrue(home.notificationVolumeSprite.isVisible());
		idle(1000);
		assertFalse(home.notificationVolumeSprite.isVisible());
		assertFalse(home.adjustBarSprite.isVisible());
	}

	@Test
	public void touchDragsSnapsAndTapsTheRow() {
		install(apps(5));
		launchHome();
		// A 600 px drag to the left in 50 px steps; after release and a 1 s settle the content
		// rests at -163.
		touch(MotionEvent.ACTION_DOWN, 900, 300);
		for (int x = 850; x >= 300; x -= 50) {
			touch(MotionEvent.ACTION_MOVE, x, 300);
		}
		touch(MotionEvent.ACTION_UP, 300, 300);
		idle(1000);
		assertEquals(-163.0f, home.applicationWrapper.content.getX(), 0);
		// A short drag that leaves the row, comes to rest and goes on outside it: taps still count.
		touch(MotionEvent.ACTION_DOWN, 505, 300);
		touch(MotionEvent.ACTION_MOVE, 516, 300);
		touch(MotionEvent.ACTION_MOVE, 520, 600);
		idle(1000);
		touch(MotionEvent.ACTION_MOVE, 524, 600);
		touch(MotionEvent.ACTION_UP, 524, 600);
		idle(1000);
		// A tap near the left edge brings the content back to x 107.
		tap(50, 300);
		assertEquals(107.0f, home.applicationWrapper.content.getX(), 0);
		// The first tap on an item only selects it; a second tap on the same item starts
		// LoadingActivity.
		tap(505, 300);
		assertEquals(1, home.cursorIndex);
		assertTrue(home.applicationWrapper.highlightSprite.isVisible());
		assertNull(shadowOf(home).getNextStartedActivity());
		tap(505, 300);
		assertEquals(LoadingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aLaunchesTheSelectedAppThroughLoadingAndMovesItToTheFront() {
		install(apps(3));
		launchHome();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_BUTTON_A);
		Intent loading = shadowOf(home).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
		// The Loading intent carries the package, an open mode, the default user name Player, the
		// menu type and the default lock time of 60.
		assertEquals("com.example.appb", loading.getStringExtra("APP_LOCATION"));
		assertEquals("select", loading.getStringExtra("OPEN_MODE"));
		assertEquals("Player", loading.getStringExtra("USERNAME"));
		assertEquals("MainMenu", loading.getStringExtra("MENUTYPE"));
		assertEquals(60, loading.getIntExtra("LOCKTIME", 0));
		// LoadingActivity runs while the home screen is paused; on resume the launched appb has
		// moved to the front of the saved order.
		controller.pause();
		Robolectric.buildActivity(LoadingActivity.class, loading).setup();
		idle(1000);
		controller.resume();
		idle(500);
		assertEquals(Arrays.asList("com.example.appb", "com.example.appa", "com.example.appc"), saved("NewApplicationsPackageArray"));
		// Moving the cursor and resuming again without a launch leaves the saved order unchanged.
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		controller.pause().resume();
		idle(500);
		assertEquals(Arrays.asList("com.example.appb", "com.example.appa", "com.example.appc"), saved("NewApplicationsPackageArray"));
	}

	@Test
	public void allSoftwareOpensTheWholeGridAndBReturnsToTheRow() {
		install(apps(14));
		launchHome();
		// Fourteen apps give 13 row items: index 12 is the All Software entry, so the row shows
		// twelve apps.
		assertEquals(13, home.applicationWrapper.items.size());
		for (int i = 0; i < 12; i++) {
			key(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		assertEquals(12, home.cursorIndex);
		assertEquals("All Software", home.selectionLabel.getText().toString());
		key(KeyEvent.KEYCODE_BUTTON_A);
		idle(1000);
		assertEquals(101, MainActivity.menuState);
		assertEquals("All Software", home.titleText.getText().toString());
		// The grid holds all 14 apps, starts at content x 93 and resets the cursor to 0.
		assertEquals(14, home.applicationWrapper.items.size());
		assertTrue(((RectangularShape) home.applicationWrapper.items.get(13)).isVisible());
		assertEquals(93.0f, home.applicationWrapper.content.getX(), 0);
		assertEquals(0, home.cursorIndex);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		// Two downs and one right land on index 13, the last app.
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(13, home.cursorIndex);
		key(KeyEvent.KEYCODE_BUTTON_B);
		assertEquals(100, MainActivity.menuState);
		// B returns to the row with the cursor back on All Software, scrolled so that item sits at
		// 1173 - 256 on screen.
		assertEquals(12, home.cursorIndex);
		assertEquals(1173.0f - 256.0f, itemX(12) + home.applicationWrapper.content.getX(), 0);
		// A tap 128 px right of that item's left edge hits it and opens the grid again.
		tap(1173.0f - 128.0f, 300);
		idle(1000);
		assertEquals(101, MainActivity.menuState);
	}

	@Test
	public void showHideListTogglesAndSavesFromSettingsCustomize() {
		install(apps(21));
		launchHome();
		ShadowActivity.IntentForResult settings = openSystemSettingsTile();
		assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
		// Settings' Customize Software List sets call_edit and closes.
		home.getSharedPreferences("USERDATA", 0).edit().putBoolean("call_edit", true).apply();
		returnFrom(settings.intent);
		assertEquals(102, MainActivity.menuState);
		assertEquals("Show/Hide Software", home.titleText.getText().toString());
		// With 21 apps all shown, the count reads 21; A on the first app hides it and the count
		// drops to 20.
		assertEquals("Selected: 21", home.selectedCountLabel.getText().toString());
		assertEquals(93.0f, home.applicationWrapper.content.getX(), 0);
		assertEquals(-88.0f, home.applicationWrapper.content.getY(), 0);
		key(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals("Selected: 20", home.selectedCountLabel.getText().toString());
		// Start saves the list without appa and reopens Settings under request 50.
		key(KeyEvent.KEYCODE_BUTTON_START);
		ArrayList list = saved("NewApplicationsPackageArray");
		assertEquals(20, list.size());
		assertFalse(list.contains("com.example.appa"));
		assertEquals(50, shadowOf(home).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void plusOpensAppOptionsForTheSelectedApp() {
		install(apps(3));
		launchHome();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Start on appc opens its options screen under request 140.
		key(KeyEvent.KEYCODE_BUTTON_START);
		ShadowActivity.IntentForResult options = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(140, options.requestCode);
		assertEquals(ApplicationActivity.class.getName(), options.intent.getComponent().getClassName());
		assertEquals("com.example.appc", options.intent.getStringExtra("APP_LOCATION"));
		assertEquals("MainMenu", options.intent.getStringExtra("MENUTYPE"));
		assertEquals(60, options.intent.getIntExtra("LOCKTIME", 0));
	}

	@Test
	public void newAppsComeFirstAndRemovedAppsLeaveTheSavedRow() {
		install(apps(3));
		launchHome();
		install("com.example.appd");
		// A package installed while running goes to the front of the saved order on the next
		// resume, and both saved lists grow to four.
		controller.pause().resume();
		idle(500);
		assertEquals(Arrays.asList("com.example.appd", "com.example.appa", "com.example.appb", "com.example.appc"), saved("NewApplicationsPackageArray"));
		assertEquals(4, saved("AllApplicationsPackageArray").size());
		assertEquals(4, MainActivity.appPackageNames.size());
		assertEquals(4, home.applicationWrapper.items.size());
		// An uninstalled package drops out of the saved order and the row.
		uninstall("com.example.appb");
		controller.pause().resume();
		idle(500);
		assertEquals(Arrays.asList("com.example.appd", "com.example.appa", "com.example.appc"), saved("NewApplicationsPackageArray"));
		assertEquals(3, home.applicationWrapper.items.size());
		// One removed and one installed: the counts match, but the removed app still leaves.
		uninstall("com.example.appd");
		install("com.example.appe");
		controller.pause().resume();
		idle(500);
		assertFalse(saved("NewApplicationsPackageArray").contains("com.example.appd"));
	}

	@Test
	public void tilesOpenTheirTargets() {
		install(apps(4));
		install("com.android.vending");
		launchHome();
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_BUTTON_A);
		ShadowActivity.IntentForResult shop = shadowOf(home).getNextStartedActivityForResult();
		// The first tile to the right opens the store package under request 210; the next opens
		// the album shortcut under request 220.
		assertEquals(210, shop.requestCode);
		assertEquals("com.android.vending", shop.intent.getComponent().getPackageName());
		returnFrom(shop.intent);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_BUTTON_A);
		ShadowActivity.IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(220, album.requestCode);
		assertEquals("album", album.intent.getStringExtra("SHORTCUT"));
		returnFrom(album.intent);
		// The admin is activated just before the lock tile, which is three steps further right, so
		// pressing it can lock.
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(app, DeviceAdmin.class));
		for (int i = 0; i < 3; i++) {
			key(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		key(KeyEvent.KEYCODE_BUTTON_A);
		assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
	}

	@Test
	public void tappingTheAvatarSelectsIt() {
		install(apps(2));
		launchHome();
		// A tap at the avatar selects it (state 104) and hides the row highlight.
		tap(90, 65);
		assertEquals(104, MainActivity.menuState);
		assertTrue(home.topSelectorSprite.isVisible());
		assertFalse(home.applicationWrapper.highlightSprite.isVisible());
	}

	@Test
	public void backFromSettingsReloadsOrRestartsForANewDisplayMode() {
		install(apps(2));
		launchHome();
		ShadowActivity.IntentForResult settings = openSystemSettingsTile();
		home.getSharedPreferences("USERDATA", 0).edit().putString("username", "James").apply();
		returnFrom(settings.intent);
		assertFalse(home.isFinishing());
		// A new user name is picked up on return without restarting the activity.
		assertEquals("James", home.username);
		// The cursor is still on the Settings tile, so A opens Settings again.
		key(KeyEvent.KEYCODE_BUTTON_A);
		settings = shadowOf(home).getNextStartedActivityForResult();
		// Settings' Display Mode switches the static mode and the preference together.
		MainActivity.displayMode = 10000;
		home.getSharedPreferences("USERDATA", 0).edit().putInt("display_mode", 10000).apply();
		returnFrom(settings.intent);
		// A display mode different from the one at start makes the home screen finish and start
		// itself again; the relaunched instance rebuilds the row and a HUD of 8 children.
		assertTrue(home.isFinishing());
		Intent restart = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		launch(restart);
		assertEquals(2, home.applicationWrapper.items.size());
		assertEquals(8, MainActivity.hud.getChildCount());
	}

	@Test
	public void statusBarShowsBatteryWifiTimeAndControllerEverySecond() {
		install(apps(2));
		((android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
		launchHome();
		Date now = new Date(System.currentTimeMillis());
		assertEquals("42", home.batteryLevelLabel.getText().toString());
		assertEquals(5, home.wifiIconSprite.getCurrentTileIndex());
		// The time reads as hours, a spaced colon and two-digit minutes; the AM/PM text matches
		// the default-locale "a" format.
		assertTrue(home.timeLabel.getText().toString().matches("\\d{1,2} : \\d\\d"));
		assertEquals(new SimpleDateFormat("a").format(now), home.amPmLabel.getText().toString());
		// The controller tile is 0 until a key arrives and 1 after the next refresh, within a
		// second.
		assertEquals(0, home.controllerStatusSprite.getCurrentTileIndex());
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		idle(1000);
		assertEquals(1, home.controllerStatusSprite.getCurrentTileIndex());
	}

	@Test
	public void idleHomeLocksTheDeviceAfterTheLockTime() {
		install(apps(2));
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(app, DeviceAdmin.class));
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		launchHome();
		// Lock time 60: 50 s idle, then a key restarts the count; 50 s later it is still unlocked,
		// and after 12 s more (62 s since the key) it is locked.
		idle(50000);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		idle(50000);
		assertFalse(keyguard.isKeyguardLocked());
		idle(12000);
		assertTrue(keyguard.isKeyguardLocked());
	}

	@Test
	public void controllerConnectionShowsTheNoticeThenHidesIt() {
		install(apps(2));
		launchHome();
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
		idle(100);
		// Connect shows notice tile 0, which hides within 3 s; disconnect switches it to tile 1.
		assertTrue(home.controllerNotificationSprite.isVisible());
		assertEquals(0, home.controllerNotificationSprite.getCurrentTileIndex());
		idle(3000);
		assertFalse(home.controllerNotificationSprite.isVisible());
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
		idle(100);
		assertEquals(1, home.controllerNotificationSprite.getCurrentTileIndex());
	}

	@Test
	public void anOwnedUnacknowledgedPurchaseIsAcknowledged() throws Exception {
		install(apps(2));
		// Purchase state 1 and not acknowledged; the check reads the same object that was recorded
		// before launch.
		Purchase owned = new Purchase("{\"purchaseToken\":\"t\",\"purchaseState\":1,\"acknowledged\":false}", "");
		BillingHelper.recordPurchase(app, owned);
		launchHome();
		assertTrue(owned.jsonObject.getBoolean("acknowledged"));
	}

	@Test
	public void theUpdateCheckWithoutAStoreReportsErrorNine() {
		install(apps(2));
		launchHome();
		// No store is installed here, so the update check logs failure code -9 under the UPDATE
		// tag.
		assertTrue(ShadowLog.getLogsForTag("UPDATE").stream().anyMatch(log -> log.msg.equals("UpdateCheckFailed = -9")));
	}
}
