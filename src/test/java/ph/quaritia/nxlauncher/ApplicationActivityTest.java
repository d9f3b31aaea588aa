/*
 * Drives the per-app options screen under Robolectric against one fake installed package. The
 * tests check its layout, key and touch handling, the icon picker round trip, the closing flags it
 * leaves on MainActivity, and the volume popup with idle lock. Each test builds the activity
 * through open, which passes package, menu type and lock time as extras and then runs the main
 * looper so the engine can build its scene. Input goes through key and tap, which dispatch key and
 * touch events and advance the looper after each. The helpers key, tap, idle and
 * assertVolumePopupThenIdleLock are static and package-visible.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

/** App options as the home screen's + opens them (request 140), on a 1280x720 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class ApplicationActivityTest {
	/**
	 * The one package every test opens; the saved icon path apps/<package>.png is built from it as
	 * well.
	 */
	private static final String PACKAGE = "com.example.game";
	/**
	 * Captured when the test instance is built and put back by restoreHandler after each test, so
	 * a default handler installed during a test does not outlive it.
	 */
	private final Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void installTarget() {
		// MainActivity keeps these flags in static fields, so they would carry over from an
		// earlier test in the same JVM; the B and back-panel tests assert on them.
		MainActivity.launchFlag = MainActivity.subMenuRequested = false;
		PackageInfo info = new PackageInfo();
		info.packageName = PACKAGE;
		// Feeds the "Version: 1.2" detail text, and the label below feeds "Game".
		info.versionName = "1.2";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PACKAGE;
		info.applicationInfo.nonLocalizedLabel = "Game";
		shadowOf(app.getPackageManager()).installPackage(info);
		// A MAIN/LAUNCHER filter on an activity of the package makes it resolve as a launchable
		// app, as a real installed game would.
		ComponentName main = new ComponentName(PACKAGE, PACKAGE + ".Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		// Icons picked on the options screen are written into this directory, and savedIcon reads
		// them back from it.
		new File(app.getFilesDir(), "apps").mkdirs();
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(originalHandler);
	}

	/**
	 * The main looper is paused under Robolectric, so delayed posts and timers run only when this
	 * advances its clock; every task due within millis runs.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private ApplicationActivity open(String menuType, int lockTime) {
		Intent intent = new Intent(app, ApplicationActivity.class).putExtra("APP_LOCATION", PACKAGE)
				.putExtra("MENUTYPE", menuType).putExtra("LOCKTIME", lockTime);
		// setup drives create, start and resume; the 600 ms idle that follows lets the engine
		// build the scene before tests read its fields.
		ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class, intent).setup().get();
		idle(600);
		return activity;
	}

	static void key(Activity activity, int keyCode) {
		// Holds the key for 50 ms, then idles 250 ms after release so whatever the release
		// triggers has finished before the next step.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(50);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(250);
	}

	/** Presses and releases at the centre of an entity, as a finger would. */
	static void tap(Activity activity, RectangularShape entity) {
		// The entity's local centre, half its width and half its height, is converted to scene
		// coordinates, which are then used as the event position.
		float[] centre = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		long now = SystemClock.uptimeMillis();
		// Down and up share one timestamp and one point, so the press has zero duration and no
		// movement.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, centre[0], centre[1], 0));
		idle(50);
	}

	/** Answers the picker (request 60) with a PNG of the given size, as a content Uri whose cursor has the given column. */
	private void pick(ApplicationActivity activity, int width, int height, String column) throws Exception {
		// Pops the most recent start-for-result, so this must be called right after the key that
		// opens the picker.
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		assertEquals(60, picker.requestCode);
		File file = new File(app.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A real PNG of the requested size is written, so whatever decodes the picked image
			// sees its true dimensions.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri uri = Uri.parse("content://com.example.gallery/images/3");
		RoboCursor cursor = new RoboCursor();
		// One row, one column holding the file path; with MediaStore's DATA column a path is
		// available, with DISPLAY_NAME only the stream below is.
		cursor.setColumnNames(Collections.singletonList(column));
		cursor.setResults(new Object[][] { { file.getPath() } });
		shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
		// Delivers RESULT_OK with the content Uri as data, as the picker itself would.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
	}

	private BitmapFactory.Options savedIcon() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the header is decoded, so outWidth and outHeight give the saved icon's size without
		// loading its pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(new File(app.getFilesDir(), "apps/" + PACKAGE + ".png").getPath(), options);
		return options;
	}

	@Test
	public void a1OpensWithBackdropNameVersionIconAndButtons() {
		ApplicationActivity activity = open("MainMenu", 60);

		// The backdrop is the scene's first child and spans the full 1280-wide screen.
		Sprite backdrop = (Sprite) activity.scene.getChildByIndex(0);
		assertEquals(1280f, backdrop.getWidth(), 0);
		assertEquals("Game", activity.labelText.getText().toString());
		assertEquals("Version: 1.2", activity.detailText.getText().toString());
		// The icon sprite sits inside its background rectangle, which hangs directly off the
		// scene.
		assertSame(activity.iconBackgroundRect, activity.appIconSprite.getParent());
		assertSame(activity.scene, activity.iconBackgroundRect.getParent());
		assertEquals("Change Application Icon", activity.pickerButtonLabel.getText().toString());
		assertEquals("Application Details", activity.settingsButtonLabel.getText().toString());
		assertEquals("OK", activity.aPanelLabel.getText().toString());
		assertEquals("Back", activity.bPanelLabel.getText().toString());
		// The selector starts on the icon picker button, so a first A opens the picker.
		assertTrue(activity.selectorSprite.collidesWith(activity.iconPickerButton));
	}

	@Test
	public void a2APicksAnIconThatIsSavedAt256AndShown() throws Exception {
		ApplicationActivity activity = open("MainMenu", 60);
		Sprite before = activity.appIconSprite;

		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		// A 1024x512 image: scaling the width to 256 is a factor of 1/4, so a kept aspect ratio
		// gives a height of 128, as asserted next.
		pick(activity, 1024, 512, MediaStore.Images.Media.DATA);

		assertEquals(256, savedIcon().outWidth);
		assertEquals(128, savedIcon().outHeight);
		// Picking builds a new icon sprite rather than reusing the old one.
		assertNotSame(before, activity.appIconSprite);
		assertSame(activity.scene, activity.iconBackgroundRect.getParent());
		// A document provider's cursor has no file-path column; the icon still comes from its stream.
		new File(app.getFilesDir(), "apps/" + PACKAGE + ".png").delete();
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		pick(activity, 1024, 512, OpenableColumns.DISPLAY_NAME);
		assertEquals(256, savedIcon().outWidth);
		// The home row reads the same file for its icon (a fresh home screen: its lists are static).
		for (ArrayList<?> list : Arrays.asList(MainActivity.appRectangles, MainActivity.appInfos, MainActivity.appPackageNames, MainActivity.orderedPackageNames)) {
			list.clear();
		}
		MainActivity.menuState = 0;
		// Gives the new home screen a sticky battery intent to read when it starts.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(1100);
		// The home row's icon texture is 128 high, the saved file's height, so it was read from
		// the file written above.
		assertEquals(128f, ((TextureRegion) home.appIconRegions.get(PACKAGE)).getHeight(), 0);
	}

	@Test
	public void a3DownThenAOpensTheSystemDetailsOfThePackage() {
		ApplicationActivity activity = open("MainMenu", 60);

		// Down moves the selector from the picker button to the details button before A.
		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);

		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		// The settings intent names the package with a package: Uri.
		assertEquals("package:" + PACKAGE, details.getDataString());
	}

	@Test
	public void a4BGoesHomeToTheMainMenuKeepingTheCursor() {
		// Set beforehand, so the later check that B clears it actually proves a change.
		MainActivity.subMenuRequested = true;
		ApplicationActivity activity = open("MainMenu", 60);

		key(activity, KeyEvent.KEYCODE_BUTTON_B);

		// Opened from the main menu, B finishes the screen, raises launchFlag and clears
		// subMenuRequested.
		assertTrue(activity.isFinishing());
		assertTrue(MainActivity.launchFlag);
		assertFalse(MainActivity.subMenuRequested);
	}

	/** Volume up shows the popup until 2 s after release; with the admin active, LOCKTIME 3 idle ticks lock the screen. */
	static void assertVolumePopupThenIdleLock(Activity activity, Entity popup, DevicePolicyManager policy, ComponentName admin) {
		// With the admin active, the idle lock can actually lock the screen.
		shadowOf(policy).setActiveAdmin(admin);
		KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		idle(50);
		assertTrue(popup.isVisible());
		// Timing from release: the popup is still shown after 1900 ms and gone after 2100 ms; the
		// keyguard is still unlocked then and locked within the next 2000 ms.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		idle(1900);
		assertTrue(popup.isVisible());
		idle(200);
		assertFalse(popup.isVisible());
		assertFalse(keyguard.isKeyguardLocked());
		idle(2000);
		assertTrue(keyguard.isKeyguardLocked());
	}

	@Test
	public void a5VolumeBarHidesTwoSecondsAfterReleaseAndIdleTicksLock() {
		// LOCKTIME 3 rather than the usual 60 brings the idle lock inside the helper's timing
		// windows.
		ApplicationActivity activity = open("MainMenu", 3);

		assertVolumePopupThenIdleLock(activity, activity.volumeBarSprite, activity.devicePolicyManager, activity.adminComponent);
	}

	@Test
	public void backPanelReturnsToTheSubMenuWhenOpenedFromIt() {
		ApplicationActivity activity = open("SubMenu", 60);

		// The same Back panel as a4, but opened from SubMenu, so it asks MainActivity for the
		// sub-menu instead of clearing that flag.
		tap(activity, activity.bPanel);

		assertTrue(activity.isFinishing());
		assertTrue(MainActivity.subMenuRequested);
	}
}
