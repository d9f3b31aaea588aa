/*
 * Tests SettingsActivity under controller keys and touches on a 1280x720 screen, opened the way
 * the home screen opens it. Before each test MainActivity's static state is set as a
 * controller-driven home screen leaves it. The helpers open the activity, press keys with a 250 ms
 * wait, tap a shape at its scene centre, and read the shown option values. They also read back
 * saved state from the USERDATA preferences and from the serialized float lists the colour
 * settings write to app files. Requests the activity starts are popped from the shadow's
 * started-for-result queue and checked by request code. Results are fed back with receiveResult to
 * test what each page does on return. Categories run from 0, User, to 5, About, and choose walks
 * to one by index.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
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
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BillingHelper;
import unnamed.Purchase;

/**
 * Settings as the home screen's System Settings tile opens it (request 50, no extras), on a
 * 1280x720 screen, after the home screen was driven by a controller (launchFlag set).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class SettingsActivityTest {
	/**
	 * This captures the handler before each test; restoreHandler puts it back afterwards.
	 */
	private final Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * This is the same preferences file the activity reads and writes; Robolectric gives each test
	 * a fresh application, so it starts empty unless a test fills it.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("USERDATA", Context.MODE_PRIVATE);

	@Before
	public void homeScreenState() {
		MainActivity.launchFlag = true;
		// t8 expects choosing the first Display option from this mode to store 10000.
		MainActivity.displayMode = 10001;
		MainActivity.customizeList = false;
		MainActivity.callEdit = false;
		// The About page shows this as "NX LAUNCHER v1.0" in t11.
		MainActivity.appVersion = "1.0";
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(originalHandler);
	}

	private static void idle(long millis) {
		// idleFor advances the paused main looper clock by the given time and runs every task due
		// within it, including delayed runnables.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private SettingsActivity open() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
		idle(100);
		return activity;
	}

	/** A press and release; arrows repeat at most every 0.2 s, so each key waits 0.25 s. */
	private static void key(Activity activity, int keyCode) {
		// Events built this way have a down time and event time of zero; only the action and key
		// code matter to the handler.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// 250 ms is longer than the 0.2 s repeat gap, so the next key is never dropped as a
		// repeat.
		idle(250);
	}

	private static void keys(Activity activity, int keyCode, int times) {
		for (int i = 0; i < times; i++) {
			key(activity, keyCode);
		}
	}

	/** Down to a category, A into its options, down to an option, then A. */
	private static void choose(SettingsActivity activity, int category, int option) {
		// Each down moves one row from where the cursor stands, so choose assumes the cursor is at
		// row 0, as it is after open().
		keys(activity, KeyEvent.KEYCODE_DPAD_DOWN, category);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		keys(activity, KeyEvent.KEYCODE_DPAD_DOWN, option);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
	}

	private static void tap(Activity activity, RectangularShape shape) {
		// The scene point is passed unchanged as the touch position in the activity.
		float[] centre = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
		// The up comes 50 ms after the down at the same point, which makes it a tap and not a
		// drag.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre[0], centre[1], 0));
		idle(100);
	}

	private static List<String> texts(List<Text> texts) {
		List<String> strings = new ArrayList<>();
		for (Text text : texts) {
			strings.add(text.getText().toString());
		}
		return strings;
	}

	private static String value(SettingsActivity activity, int row) {
		// This reads from the options menu currently shown, so the row index is relative to the
		// category in focus.
		return activity.optionsMenu.valueTexts.get(row).getText().toString();
	}

	@SuppressWarnings("unchecked")
	private List<Float> savedList(String name) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(app.openFileInput(name))) {
			return (List<Float>) in.readObject();
		}
	}

	private Intent nextStarted(Activity activity, int requestCode) {
		// This pops the oldest start-for-result and checks its request code; if nothing was
		// started, started is null and the request code access throws.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	private static AlertDialog nicknameDialog(SettingsActivity activity) {
		// Category 0 is User and its option 1 is Nickname, which opens an AlertDialog.
		choose(activity, 0, 1);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button; the saved and shown nickname is then the given one. */
	private void closeDialog(SettingsActivity activity, AlertDialog dialog, int button, String nickname) {
		dialog.getButton(button).performClick();
		// The 50 ms idle lets the click's posted work save the name and redraw the row before
		// checking.
		idle(50);
		assertEquals(nickname, prefs.getString("username", null));
		assertEquals(nickname, value(activity, 1));
		// The busy flag must be clear again after the dialog closes, whichever button was pressed.
		assertFalse(activity.busy);
	}

	private void makeAdminActive() {
		// This makes isAdminActive report true for DeviceAdmin, as if the user had accepted the
		// admin prompt.
		shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, DeviceAdmin.class));
	}

	@Test
	public void t1CategoriesAndOptionsByKeysAndTouchWithOkAndBackPills() {
		SettingsActivity activity = open();
		assertEquals(Arrays.asList("User", "Applications", "Themes", "Display", "Phone Settings", "About"), texts(activity.settingsMenu.labelTexts));
		assertEquals(Arrays.asList("Change Avatar", "Nickname"), texts(activity.optionsMenu.labelTexts));
		assertEquals("OK", activity.controllerALabel.getText().toString());
		assertEquals("Back", activity.controllerBLabel.getText().toString());

		// Up at the top shakes the cursor and leaves it where it was.
		float top = activity.leftCursorSprite.getY();
		// 250 ms after the key the shake has ended and the cursor is back at its starting y.
		key(activity, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(top, activity.leftCursorSprite.getY(), 0);
		assertFalse(activity.shakeRunning);

		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		// Category 1, Applications, is now in focus and its option list has replaced User's.
		assertEquals(1, activity.currentMenu);
		assertEquals("Open Mode", activity.optionsMenu.labelTexts.get(0).getText().toString());
		// Tapping option row 0 acts like A on it, toggling open mode from its default to "none",
		// as in t4.
		tap(activity, activity.optionRects.get(0));
		assertEquals("none", prefs.getString("open_mode", null));
		// Tapping a category rect moves focus straight to it, here 4, Phone Settings.
		tap(activity, activity.menuRects.get(4));
		assertEquals(4, activity.currentMenu);
		assertEquals(Arrays.asList("Go to Settings", "Sleep Mode", "Auto-Sleep Time"), texts(activity.optionsMenu.labelTexts));

		// The A pill moves the focus into the options, LEFT goes back to the categories, and at
		// category level the B pill finishes the activity.
		tap(activity, activity.controllerAPanel);
		assertTrue(activity.rightCursorSprite.isVisible());
		key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(activity.leftCursorSprite.isVisible());
		tap(activity, activity.controllerBPanel);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void t2ChangeAvatarSavesThePickedImageAndItsRoundCopyAndShowsIt() throws Exception {
		SettingsActivity activity = open();
		Sprite bundledAvatar = activity.avatarSprite;
		choose(activity, 0, 0);
		// Change Avatar starts an image picker with request code 10.
		Intent picker = nextStarted(activity, 10);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());

		File file = new File(app.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The 40x20 source is deliberately not square, so the round copy's size shows how it
			// was cut.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri uri = Uri.parse("content://test.gallery/images/3");
		RoboCursor cursor = new RoboCursor();
		// The DATA column gives the file path, as a gallery-style provider does.
		cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { file.getPath() } });
		shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
		// registerInputStream supplies what openInputStream returns for this uri.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));

		File images = app.getDir("images", Context.MODE_PRIVATE);
		assertEquals(40, BitmapFactory.decodeFile(new File(images, "avatar").getPath()).getWidth());
		Bitmap round = BitmapFactory.decodeFile(new File(images, "avatarround").getPath());
		// The full image keeps its width of 40, and the round copy is a square on the shorter
		// side: min(40, 20) = 20, so 20x20.
		assertEquals(Arrays.asList(20, 20), Arrays.asList(round.getWidth(), round.getHeight()));
		// The bundled avatar sprite is detached and a new sprite is attached to avatarPanel in its
		// place.
		assertNull(bundledAvatar.getParent());
		assertSame(activity.avatarPanel, activity.avatarSprite.getParent());

		// A document provider's cursor has no file-path column; the image still comes from its stream.
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		picker = nextStarted(activity, 10);
		Uri document = Uri.parse("content://test.documents/document/4");
		RoboCursor named = new RoboCursor();
		named.setColumnNames(Collections.singletonList(OpenableColumns.DISPLAY_NAME));
		named.setResults(new Object[][] { { "picked.png" } });
		shadowOf(activity.getContentResolver()).setCursor(document, named);
		shadowOf(activity.getContentResolver()).registerInputStream(document, new FileInputStream(file));
		// Deleting the saved avatar first makes the width check prove it was rewritten from the
		// document stream.
		new File(images, "avatar").delete();
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
		assertEquals(40, BitmapFactory.decodeFile(new File(images, "avatar").getPath()).getWidth());
	}

	@Test
	public void t3NicknameOkSavesAndShowsTheName() {
		SettingsActivity activity = open();
		// Row 1 shows the default nickname when no username is saved.
		assertEquals("AcmeStudio", value(activity, 1));
		AlertDialog dialog = nicknameDialog(activity);
		// The dialog's field is prefilled with the current name.
		EditText field = dialog.findViewById(R.id.et);
		assertEquals("AcmeStudio", field.getText().toString());

		field.setText("Mario");
		closeDialog(activity, dialog, AlertDialog.BUTTON_POSITIVE, "Mario");
	}

	@Test
	public void nicknameKeepsEightCharactersDisablesOkWhileEmptyAndCancelKeepsTheName() {
		prefs.edit().putString("username", "Luigi").apply();
		SettingsActivity activity = open();
		AlertDialog dialog = nicknameDialog(activity);
		EditText field = dialog.findViewById(R.id.et);

		field.setText("");
		// With an empty field, OK is disabled, so an empty name can't be saved.
		assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
		field.setText("Bowser Junior");
		// A 13-character name is cut to its first 8 characters.
		assertEquals("Bowser J", field.getText().toString());
		assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

		// Cancel leaves the name saved before the dialog, both in preferences and on row 1.
		closeDialog(activity, dialog, AlertDialog.BUTTON_NEGATIVE, "Luigi");
	}

	@Test
	public void t4OpenModeTogglesBetweenSelectAndNone() {
		SettingsActivity activity = open();
		// The default "select" becomes "none" on the first A, and the next A toggles it back.
		choose(activity, 1, 0);
		assertEquals("none", prefs.getString("open_mode", null));
		assertEquals("None", value(activity, 0));
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		assertEquals("select", prefs.getString("open_mode", null));
		assertEquals("User Selection", value(activity, 0));
	}

	@Test
	public void t5NewsShortcutOpensTheSlotAndShowsTheNewNameOnReturn() {
		SettingsActivity activity = open();
		choose(activity, 1, 1);
		// The news slot opens ShortcutActivity with request code 200 and the slot name as an
		// extra.
		Intent shortcut = nextStarted(activity, 200);
		assertEquals(ShortcutActivity.class.getName(), shortcut.getComponent().getClassName());
		assertEquals("news", shortcut.getStringExtra("SHORTCUT"));

		// This writes the prefs the shortcut page would have saved; even a RESULT_CANCELED return
		// makes row 1 re-read the name.
		prefs.edit().putString("news", "com.example.reader").putString("news_name", "Reader").apply();
		shadowOf(activity).receiveResult(shortcut, Activity.RESULT_CANCELED, null);
		assertEquals("Reader", value(activity, 1));
	}

	@Test
	public void t6CustomizeSoftwareListReturnsHomeInShowHideMode() {
		SettingsActivity activity = open();
		// Option 4 sets the edit flag both in preferences and in MainActivity, then closes so the
		// home screen opens in show/hide mode.
		choose(activity, 1, 4);
		assertTrue(prefs.getBoolean("call_edit", false));
		assertTrue(MainActivity.callEdit);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void t7SelectorColourTurnsRedAndAllFiveColourFilesAreSaved() throws Exception {
		SettingsActivity activity = open();
		// The first A on Themes row 0 moves the selector from Default to Red, saves this exact
		// list, and tints the right cursor red, (1, 0, 0).
		choose(activity, 2, 0);
		assertEquals("Red", value(activity, 0));
		assertEquals(Arrays.asList(1f, 1f, 0f, 0f, 1f), savedList("SelectorColorArray"));
		assertEquals(Arrays.asList(1f, 0f, 0f), Arrays.asList(activity.rightCursorSprite.getRed(), activity.rightCursorSprite.getGreen(), activity.rightCursorSprite.getBlue()));
		// All five colour files are written together, even though only the selector colour
		// changed.
		for (String name : new String[] { "FontColorArray", "LineColorArray", "ApplicationTitleColorArray", "ApplicationBackgroundColorArray" }) {
			assertTrue(new File(app.getFilesDir(), name).exists());
		}
	}

	@Test
	public void colourCyclesRunThroughTheirNamesAndAreReadBack() throws Exception {
		SettingsActivity activity = open();
		choose(activity, 2, 0);
		List<String> selector = new ArrayList<>();
		// Nine more presses run from Orange back round to Default, so with Red the cycle holds ten
		// names.
		for (int i = 0; i < 9; i++) {
			key(activity, KeyEvent.KEYCODE_BUTTON_A);
			selector.add(value(activity, 0));
		}
		assertEquals(Arrays.asList("Orange", "Yellow", "Green", "Cyan", "Blue", "Violet", "Black", "White", "Default"), selector);
		assertEquals(0f, savedList("SelectorColorArray").get(0), 0);

		// Two downs reach row 2, where nine presses end on Transparent and save the list checked
		// below.
		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		keys(activity, KeyEvent.KEYCODE_BUTTON_A, 9);
		assertEquals("Transparent", value(activity, 2));
		assertEquals(Arrays.asList(1f, 0f, 0f, 0f, 0f), savedList("LineColorArray").subList(0, 5));
		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		keys(activity, KeyEvent.KEYCODE_BUTTON_A, 10);
		assertEquals("Default", value(activity, 3));

		// A fresh activity moved to Themes shows the values it reads back from the saved files.
		SettingsActivity again = open();
		keys(again, KeyEvent.KEYCODE_DPAD_DOWN, 2);
		assertEquals(Arrays.asList("Default", "White", "Transparent", "Default", "Transparent"), texts(again.optionsMenu.valueTexts));
	}

	/** The render surface inside the frame that onSetContentView makes. */
	private static View surface(Activity activity) {
		// The activity's view sits as the first child of the frame, and the render surface is that
		// frame's first child.
		return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	@Test
	@Config(qualifiers = "w1024dp-h768dp-mdpi")
	public void t8DisplayModeRestartsSettingsOnTheDisplayPage() {
		SettingsActivity activity = open();
		// The 16:9 ratio letterboxes the 4:3 screen.
		assertEquals(1024, surface(activity).getMeasuredWidth());
		// 16:9 fitted to a 1024-wide screen gives 1024 × 9 / 16 = 576, leaving bands above and
		// below within 768.
		assertEquals(576, surface(activity).getMeasuredHeight());
		choose(activity, 3, 0);
		// Choosing the first Display option stores 10000, sets the reload flag and restarts
		// SettingsActivity through a new intent.
		assertEquals(10000, prefs.getInt("display_mode", 0));
		assertTrue(prefs.getBoolean("reload", false));
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());

		SettingsActivity restarted = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
		idle(100);
		// The restarted activity reads the reload flag, opens on Display (3) with the right cursor
		// in the options, and clears the flag.
		assertEquals(3, restarted.currentMenu);
		assertEquals("Full Screen", value(restarted, 0));
		assertTrue(restarted.rightCursorSprite.isVisible());
		assertFalse(prefs.getBoolean("reload", true));
		assertEquals(1024, surface(restarted).getMeasuredWidth());
		// In the new mode the surface fills the whole 1024x768 screen.
		assertEquals(768, surface(restarted).getMeasuredHeight());
	}

	@Test
	public void t9WallpaperSwitchesChangeWallpaperAndTheSettingsBackdrop() throws Exception {
		try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("BackgroundPropertiesArray", 0))) {
			// This seeds the background properties file with ten floats, so the wallpaper rows
			// find one already saved.
			out.writeObject(new ArrayList<Float>(Arrays.asList(1f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)));
		}
		SettingsActivity activity = open();
		// Display row 1 toggles the "background" preference and shows Enabled.
		choose(activity, 3, 1);
		assertTrue(prefs.getBoolean("background", false));
		assertEquals("Enabled", value(activity, 1));

		// Row 3 turns on the settings backdrop, which is attached to the scene and scaled to the
		// full 1280 width.
		keys(activity, KeyEvent.KEYCODE_DPAD_DOWN, 2);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		assertTrue(prefs.getBoolean("settings_wallpaper", false));
		assertSame(activity.scene, activity.backgroundSprite.getParent());
		assertEquals(1280f, activity.backgroundSprite.getWidth(), 0);

		key(activity, KeyEvent.KEYCODE_DPAD_UP);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		// Row 2 opens WallpaperActivity with request code 30 and the lock time, 60 when none is
		// saved.
		Intent wallpaper = nextStarted(activity, 30);
		assertEquals(WallpaperActivity.class.getName(), wallpaper.getComponent().getClassName());
		assertEquals(60, wallpaper.getIntExtra("LOCKTIME", 0));

		// A portrait wallpaper saved there is drawn on return, and the backdrop stays on.
		File images = app.getDir("images", Context.MODE_PRIVATE);
		for (String name : Arrays.asList("background", "backgroundblur")) {
			try (FileOutputStream out = new FileOutputStream(new File(images, name))) {
				// The images are 20x40 portrait, so the sprite's height shows how they were
				// scaled.
				Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		shadowOf(activity).receiveResult(wallpaper, Activity.RESULT_OK, null);
		idle(50);
		// Fitted to the 1280 width, the scale is 1280 / 20 = 64, so the height is 40 × 64 = 2560.
		assertEquals(2560f, activity.backgroundSprite.getHeight(), 0);
		assertTrue(activity.settingsWallpaperEnabled);
	}

	@Test
	public void t10PhoneSettingsSleepModeAndAutoSleepTime() {
		ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
		// This registers a launchable system settings app so that Go to Settings can resolve it;
		// it starts with request code 110.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, launcher);
		SettingsActivity activity = open();

		choose(activity, 4, 0);
		assertEquals("com.android.settings", nextStarted(activity, 110).getComponent().getPackageName());

		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		// Without an active admin, Sleep Mode asks for one with ACTION_ADD_DEVICE_ADMIN, request
		// code 40, naming DeviceAdmin.
		Intent prompt = nextStarted(activity, 40);
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, prompt.getAction());
		assertEquals(new ComponentName(app, DeviceAdmin.class), prompt.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		// The admin is made active before the OK result, because the row reads its state from
		// DevicePolicyManager.
		makeAdminActive();
		shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, null);
		assertEquals("Enabled", value(activity, 1));

		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		// With sleep mode on, one press moves the lock time to 180, shown as "3 mins".
		assertEquals(180, prefs.getInt("locktime", 0));
		assertEquals("3 mins", value(activity, 2));

		key(activity, KeyEvent.KEYCODE_DPAD_UP);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		// A second A on Sleep Mode while active removes the admin and shows Disabled.
		assertFalse(app.getSystemService(DevicePolicyManager.class).isAdminActive(new ComponentName(app, DeviceAdmin.class)));
		assertEquals("Disabled", value(activity, 1));
	}

	@Test
	public void lockTimeCyclesOnlyWhileSleepModeIsOn() {
		SettingsActivity activity = open();
		choose(activity, 4, 2);
		// Without an admin, A leaves locktime unsaved, so the lookup returns the -1 default, and
		// the row shows "Never".
		assertEquals(-1, prefs.getInt("locktime", -1));
		assertEquals("Never", value(activity, 2));

		makeAdminActive();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			key(activity, KeyEvent.KEYCODE_BUTTON_A);
			names.add(value(activity, 2));
		}
		// Six presses go round the whole cycle and land on "1 min", saved as 60.
		assertEquals(Arrays.asList("3 mins", "5 mins", "10 mins", "30 mins", "Never", "1 min"), names);
		assertEquals(60, prefs.getInt("locktime", 0));
	}

	@Test
	public void t11AboutShowsTheVersionOpensThePagesAndRunsTheUnpaidPurchaseFlow() {
		SettingsActivity activity = open();
		choose(activity, 5, 0);
		// The version text is built from MainActivity.appVersion.
		assertEquals("NX LAUNCHER v1.0", activity.versionText.getText().toString());
		// The first About row opens a web page with request code 100.
		assertEquals("youtube", nextStarted(activity, 100).getStringExtra("WEBSITE"));

		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("Remove Advertisement", activity.optionsMenu.labelTexts.get(1).getText().toString());
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		idle(100);
		// Unpaid, Remove Advertisement starts nothing within 100 ms and leaves premium locked.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertFalse(activity.premiumUnlocked);

		key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		key(activity, KeyEvent.KEYCODE_BUTTON_A);
		// The third row opens the privacy page in WebViewActivity with request code 90.
		Intent privacy = nextStarted(activity, 90);
		assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
		assertEquals("privacy", privacy.getStringExtra("WEBSITE"));
	}

	@Test
	public void t11OncePaidTheSecondAboutRowOpensTheStorePage() throws Exception {
		// A recorded purchase is in place before open, so the second row is relabelled and opens
		// the store page with request code 80.
		BillingHelper.recordPurchase(app, new Purchase("{\"productId\":\"remove_ads\",\"purchaseToken\":\"token\",\"purchaseState\":1}", ""));
		SettingsActivity activity = open();
		choose(activity, 5, 1);
		assertEquals("Acme Studio's Play Store", activity.optionsMenu.labelTexts.get(1).getText().toString());
		assertEquals("store", nextStarted(activity, 80).getStringExtra("WEBSITE"));
	}

	@Test
	public void t12VolumeBarHidesTwoSecondsAfterReleaseAndIdleLocks() {
		// A 3-second lock time and an active admin let the idle lock fire during this test.
		prefs.edit().putInt("locktime", 3).apply();
		makeAdminActive();
		SettingsActivity activity = open();
		assertEquals(1, activity.controllerStatusSprite.getCurrentTileIndex());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		idle(50);
		// The popup appears on key down, before any release.
		assertTrue(activity.volumePopupSprite.isVisible());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		// 1.9 s after release the popup and its bar are still shown and the device is not yet
		// locked.
		idle(1900);
		assertTrue(activity.adjustBarSprite.isVisible());
		assertFalse(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
		idle(200);
		// By 2.1 s after release the popup has hidden.
		assertFalse(activity.volumePopupSprite.isVisible());

		idle(2000);
		// By 4.1 s after release, past the 3-second lock time, the keyguard is locked.
		assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
	}
}
