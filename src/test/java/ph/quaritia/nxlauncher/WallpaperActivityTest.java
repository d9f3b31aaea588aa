/*
 * Exercises WallpaperActivity on a 1280x720 screen, with LOCKTIME mostly set to 60. Helpers fake a
 * wallpaper saved earlier (two PNGs in app_images and a serialized list of ten Float properties)
 * and answer the image picker with a PNG made on the spot. They send keys, taps and drags,
 * advancing main-looper time between them. The tests read the static backgroundSprite, the
 * activity's fields and the files on disk: a pick lands in app_tempimages, START moves it to
 * app_images and writes the properties, and B leaves the saved ones as they were.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.shape.RectangularShape;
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

/** The Wallpaper screen as Settings opens it (request 30 with LOCKTIME), on a 1280x720 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class WallpaperActivityTest {
	/**
	 * Put back after each test, so a default handler set by the activity can't carry into later
	 * tests.
	 */
	private final Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void clearStaticSprite() {
		// backgroundSprite is static, so otherwise a sprite left by an earlier test could pass
		// this test's size and position checks.
		WallpaperActivity.backgroundSprite = null;
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(originalHandler);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private WallpaperActivity open(int lockTime) {
		Intent intent = new Intent(app, WallpaperActivity.class).putExtra("LOCKTIME", lockTime);
		WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
		idle(50);
		return activity;
	}

	private static void writePng(File file, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A wallpaper saved earlier: both images in app_images and its properties. */
	private void saveWallpaper(int width, int height, float y, float blur) throws Exception {
		File dir = app.getDir("images", Context.MODE_PRIVATE);
		writePng(new File(dir, "background"), width, height);
		writePng(new File(dir, "backgroundblur"), width, height);
		// Read back by savedProperties in the same serialized form; the tests treat index 2 as y
		// and index 3 as the blur flag.
		try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("BackgroundPropertiesArray", 0))) {
			out.writeObject(new ArrayList<Float>(Arrays.asList(1f, 0f, y, blur, 0f, 0f, 0f, 0f, 0f, 0f)));
		}
	}

	/** Opens on a saved plain wallpaper at 0,0 and waits out its 3 s aspect hint, which holds back input. */
	private WallpaperActivity openSaved(int width, int height) throws Exception {
		saveWallpaper(width, height, 0f, 0f);
		WallpaperActivity activity = open(60);
		idle(3100);
		return activity;
	}

	@SuppressWarnings("unchecked")
	private List<Float> savedProperties() throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("BackgroundPropertiesArray"))) {
			return (List<Float>) in.readObject();
		}
	}

	private static void key(Activity activity, int keyCode) {
		// The key is held for 50 ms of looper time; in w4 one such press pans 3 px.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(50);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(50);
	}

	private static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static void tap(Activity activity, RectangularShape button) {
		float x = button.getX() + button.getWidth() / 2;
		// Only x comes from the button; y is fixed at 684, near the bottom of the 720-px screen,
		// where the buttons are expected.
		touch(activity, MotionEvent.ACTION_DOWN, x, 684);
		touch(activity, MotionEvent.ACTION_UP, x, 684);
		idle(50);
	}

	private static void drag(Activity activity, float fromY, float toY) {
		touch(activity, MotionEvent.ACTION_DOWN, 640, fromY);
		// A 20-px first step toward the target comes before the jump; w4 shows that the pan counts
		// only from this step.
		touch(activity, MotionEvent.ACTION_MOVE, 640, fromY + Math.signum(toY - fromY) * 20);
		touch(activity, MotionEvent.ACTION_MOVE, 640, toY);
		touch(activity, MotionEvent.ACTION_UP, 640, toY);
	}

	private void pick(WallpaperActivity activity, int width, int height) throws Exception {
		pick(activity, width, height, MediaStore.Images.Media.DATA);
	}

	/** Answers the picker with a PNG the test made: a content Uri whose cursor column names the file. */
	private void pick(WallpaperActivity activity, int width, int height, String column) throws Exception {
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		assertEquals("image/*", picker.intent.getType());
		assertEquals(20, picker.requestCode);
		File file = new File(app.getCacheDir(), "picked.png");
		writePng(file, width, height);
		Uri uri = Uri.parse("content://test.gallery/images/7");
		RoboCursor cursor = new RoboCursor();
		// The one cursor row holds the file path under whichever column is given; w2's second pick
		// uses DISPLAY_NAME and has no DATA column at all.
		cursor.setColumnNames(Collections.singletonList(column));
		cursor.setResults(new Object[][] { { file.getPath() } });
		shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
		idle(50);
	}

	private static BitmapFactory.Options bounds(File file) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		return options;
	}

	@Test
	public void w1OpensTheSavedWallpaperAtItsPositionAndBlurWithTheHintForThreeSeconds() throws Exception {
		// A 20x40 image fit to the 1280 screen width is scaled by 64, so it is 2560 tall; y -100
		// and blur 1 come from the saved properties.
		saveWallpaper(20, 40, -100f, 1f);
		WallpaperActivity activity = open(60);

		assertEquals(1280f, WallpaperActivity.backgroundSprite.getWidth(), 0);
		assertEquals(2560f, WallpaperActivity.backgroundSprite.getHeight(), 0);
		assertEquals(-100f, WallpaperActivity.backgroundSprite.getY(), 0);
		// Tag 1 marks the blurred copy in view, and the label then reads Normal.
		assertEquals(1, WallpaperActivity.backgroundSprite.getTag());
		assertEquals("Normal", activity.blurLabel.getText().toString());
		assertTrue(activity.panYHintSprite.isVisible());
		assertTrue(activity.inputLocked);

		idle(3100);
		assertFalse(activity.panYHintSprite.isVisible());
		assertFalse(activity.inputLocked);
	}

	@Test
	public void w2AlbumTapPicksAnImageAndShowsItWithItsBlurredCopy() throws Exception {
		WallpaperActivity activity = open(60);
		assertFalse(activity.blurButton.isVisible());

		tap(activity, activity.albumButton);
		pick(activity, 256, 128);

		File temp = app.getDir("tempimages", Context.MODE_PRIVATE);
		// The stored 256x128 pick is scaled by 8 so that its long side is 2048, which makes both
		// copies 2048x1024.
		assertEquals(2048, bounds(new File(temp, "background")).outWidth);
		assertEquals(1024, bounds(new File(temp, "backgroundblur")).outHeight);

		// On screen the landscape image is fit to the 720 height instead (x5.625), giving a width
		// of 1440 and showing panXHintSprite.
		assertEquals(1440f, WallpaperActivity.backgroundSprite.getWidth(), 0);
		assertEquals(720f, WallpaperActivity.backgroundSprite.getHeight(), 0);
		assertEquals(1f, activity.backgroundProperties.get(9), 0);
		assertTrue(activity.panXHintSprite.isVisible());
		assertTrue(activity.blurButton.isVisible());

		// The hint locks input, so it has to run out before the next tap.
		idle(3100);
		tap(activity, activity.albumButton);
		// A portrait 128x256 pick, found by DISPLAY_NAME, fits the width: 1280/128 = 10, so it is
		// 2560 tall.
		pick(activity, 128, 256, OpenableColumns.DISPLAY_NAME);
		assertEquals(2560f, WallpaperActivity.backgroundSprite.getHeight(), 0);
	}

	@Test
	public void w3AAndTheBlurButtonSwitchBetweenBlurredAndPlain() throws Exception {
		WallpaperActivity activity = openSaved(32, 18);

		// A switches the saved plain 32x18 image (tag 0, blur 0) to its blurred copy, and property
		// 3 follows.
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1, WallpaperActivity.backgroundSprite.getTag());
		assertEquals(1f, activity.backgroundProperties.get(3), 0);
		assertEquals("Normal", activity.blurLabel.getText().toString());
		assertEquals(1280f, WallpaperActivity.backgroundSprite.getWidth(), 0);

		tap(activity, activity.blurButton);
		assertEquals(0, WallpaperActivity.backgroundSprite.getTag());
		assertEquals("Blur", activity.blurLabel.getText().toString());
	}

	@Test
	public void w4DragAndArrowKeysPanTheWallpaper() throws Exception {
		WallpaperActivity activity = openSaved(20, 40);

		// Down at 400, first move at 380, end at 280: the expected -100 equals 280 - 380, so the
		// 20 px before the first move don't pan.
		drag(activity, 400, 280);
		assertEquals(-100f, WallpaperActivity.backgroundSprite.getY(), 0);
		// A down-arrow press moves the image up 3 px and stores the new y in property 2.
		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(-103f, WallpaperActivity.backgroundSprite.getY(), 0);
		assertEquals(-103f, activity.backgroundProperties.get(2), 0);
		key(activity, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(-100f, WallpaperActivity.backgroundSprite.getY(), 0);
	}

	@Test
	public void w5PlusSavesThePropertiesAndMovesTheImagesThenCloses() throws Exception {
		WallpaperActivity activity = open(60);
		key(activity, KeyEvent.KEYCODE_BUTTON_SELECT);
		pick(activity, 20, 40);
		idle(3100);
		drag(activity, 400, 280);

		key(activity, KeyEvent.KEYCODE_BUTTON_START);

		assertEquals(Arrays.asList(1f, 0f, -100f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), savedProperties());
		File images = app.getDir("images", Context.MODE_PRIVATE);
		// The 20x40 pick was stored at 1024x2048, with its long side scaled to 2048.
		assertEquals(2048, bounds(new File(images, "background")).outHeight);
		assertEquals(2048, bounds(new File(images, "backgroundblur")).outHeight);
		// getDir prefixes app_, so this is the temp folder, which is removed once its images are
		// moved.
		assertFalse(new File(app.getDataDir(), "app_tempimages").exists());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void w6BClosesWithoutSaving() throws Exception {
		WallpaperActivity activity = openSaved(32, 18);
		key(activity, KeyEvent.KEYCODE_BUTTON_SELECT);
		pick(activity, 20, 40);
		idle(3100);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);

		key(activity, KeyEvent.KEYCODE_BUTTON_B);

		assertTrue(activity.isFinishing());
		assertEquals(0f, savedProperties().get(3), 0);

		// Save on a later visit keeps the saved wallpaper, not the abandoned pick.
		WallpaperActivity again = open(60);
		idle(3100);
		key(again, KeyEvent.KEYCODE_BUTTON_START);
		assertTrue(again.isFinishing());
		assertEquals(32, bounds(new File(app.getDir("images", Context.MODE_PRIVATE), "background")).outWidth);
	}

	@Test
	public void w7VolumeBarHidesTwoSecondsAfterReleaseAndIdleTicksLock() {
		// LOCKTIME is 3 instead of 60, so the idle lock happens within the test's time.
		WallpaperActivity activity = open(3);
		// Makes the activity's admin component active in the shadow DevicePolicyManager, which the
		// idle lock goes through.
		shadowOf(activity.devicePolicyManager).setActiveAdmin(activity.adminComponent);
		KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		idle(50);
		assertTrue(activity.infoBanner.isVisible());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		// At 1.9 s after release the banner still shows and the screen isn't locked; by 2.1 s the
		// banner is hidden.
		idle(1900);
		assertTrue(activity.infoBanner.isVisible());
		assertFalse(keyguard.isKeyguardLocked());
		idle(200);
		assertFalse(activity.infoBanner.isVisible());

		// After 2.5 s more, about 4.7 s after opening, the keyguard is locked.
		idle(2500);
		assertTrue(keyguard.isKeyguardLocked());
	}

	@Test
	public void dragsAndArrowKeysStopAtTheEdges() throws Exception {
		WallpaperActivity activity = openSaved(20, 40);

		// Dragging down at the top edge keeps y at 0, and up-arrow, which raises y, can't pass it
		// either.
		drag(activity, 200, 500);
		assertEquals(0f, WallpaperActivity.backgroundSprite.getY(), 0);
		key(activity, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0f, WallpaperActivity.backgroundSprite.getY(), 0);

		// Each drag pans 620 px (640 less the 20-px first step), 1860 in all, which is past the
		// limit of 720 - 2560 = -1840, so y stops there.
		drag(activity, 640, 0);
		drag(activity, 640, 0);
		drag(activity, 640, 0);
		assertEquals(720f - 2560f, WallpaperActivity.backgroundSprite.getY(), 0);
		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(720f - 2560f, activity.backgroundProperties.get(2), 0);
	}

	@Test
	public void blurToggleAfterAPickReadsTheUnsavedImages() throws Exception {
		WallpaperActivity activity = openSaved(32, 18);
		key(activity, KeyEvent.KEYCODE_BUTTON_SELECT);
		pick(activity, 20, 40);
		idle(3100);

		key(activity, KeyEvent.KEYCODE_BUTTON_A);

		// The blurred copy comes from the unsaved pick: 20x40 gives a height of 2560, where the
		// saved 32x18 image would give 720.
		assertEquals(1, WallpaperActivity.backgroundSprite.getTag());
		assertEquals(2560f, WallpaperActivity.backgroundSprite.getHeight(), 0);
	}
}
