/*
 * Tests LoadingActivity as the home screen's launch opens it, with an intent carrying the target
 * package, the open mode, a user name, the menu type and a lock time, followed by 600 ms of idle.
 * Before each test the static launch flags of MainActivity are cleared, and a launcher activity
 * for the target package is registered so a launch for it can resolve. "none" mode must start the
 * target at once and finish. "select" mode builds the user select, where A launches and B or the
 * right panel goes back. Key, tap, idle and the volume-and-lock check come from
 * ApplicationActivityTest. The default uncaught-exception handler is saved and restored around
 * each test, so a handler set during one test does not reach the next.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.quaritia.nxlauncher.ApplicationActivityTest.assertVolumePopupThenIdleLock;
import static ph.quaritia.nxlauncher.ApplicationActivityTest.idle;
import static ph.quaritia.nxlauncher.ApplicationActivityTest.key;
import static ph.quaritia.nxlauncher.ApplicationActivityTest.tap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user select shown before an app starts, as the home screen's launch opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class LoadingActivityTest {
	private static final ComponentName TARGET = new ComponentName("com.example.game", "com.example.game.Main");
	/**
	 * JUnit creates a new instance for each test, so this captures the handler in force before
	 * that test runs.
	 */
	private final Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void installTarget() {
		// These are static fields, so without this reset the values one test sets would carry into
		// the next.
		MainActivity.launchFlag = MainActivity.subMenuRequested = MainActivity.appLaunched = false;
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// The ACTION_MAIN and CATEGORY_LAUNCHER filter makes the package resolvable;
		// anAppUninstalledSinceOnlyCloses removes the activity again to test the case where
		// nothing resolves.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(TARGET);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(TARGET, launcher);
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(originalHandler);
	}

	private LoadingActivity open(String openMode, String menuType, int lockTime) {
		Intent intent = new Intent(app, LoadingActivity.class).putExtra("APP_LOCATION", TARGET.getPackageName())
				.putExtra("OPEN_MODE", openMode).putExtra("USERNAME", "Ann").putExtra("MENUTYPE", menuType).putExtra("LOCKTIME", lockTime);
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
		// Lets the work posted and delayed during the first 600 ms run before any assertion.
		idle(600);
		return activity;
	}

	private static void assertTargetStarted(Activity activity) {
		// getNextStartedActivity pops the oldest start, so each started intent can be checked only
		// once.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(TARGET, started.getComponent());
		assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void l1OpenModeNoneStartsTheAppAtOnceAndCloses() {
		LoadingActivity activity = open("none", "MainMenu", 60);

		assertTargetStarted(activity);
		// No status text was built, which shows "none" mode closes without building the user
		// select.
		assertNull(activity.statusText);
	}

	@Test
	public void l2OpenModeSelectShowsTheUserSelect() {
		LoadingActivity activity = open("select", "MainMenu", 60);

		assertFalse(activity.isFinishing());
		// The first scene child is the backdrop sprite; 720 is the full screen height under the
		// 1280x720 landscape config.
		assertEquals(720f, ((Sprite) activity.scene.getChildByIndex(0)).getHeight(), 0);
		assertEquals("Select a user.", activity.statusText.getText().toString());
		assertEquals("Ann", activity.hintText.getText().toString());
		assertEquals(140f, activity.avatarSprite.getWidth(), 0);
		assertTrue(activity.leftPanel.isVisible());
		assertSame(activity.leftPanel, activity.leftPanelLabel.getParent());
		assertEquals("Back", activity.rightPanelLabelText.getText().toString());
		assertSame(activity.rightPanel, activity.rightPanelLabel.getParent());
	}

	@Test
	public void l3AStartsTheAppThatHomeThenMovesToTheFront() {
		LoadingActivity activity = open("select", "SubMenu", 60);
		// This sets the home state as if the home screen were in its sub-menu with All Software
		// showing; the launch must clear both flags and move menuState from 101 to 100.
		MainActivity.subMenuRequested = MainActivity.jumpToAllSoftware = true;
		MainActivity.menuState = 101;

		key(activity, KeyEvent.KEYCODE_BUTTON_A);

		assertTargetStarted(activity);
		assertFalse(MainActivity.subMenuRequested);
		assertFalse(MainActivity.jumpToAllSoftware);
		assertEquals(100, MainActivity.menuState);
	}

	@Test
	public void l4BGoesBackToTheMainMenu() {
		// This is set before open so the B handler finds it true and must clear it.
		MainActivity.subMenuRequested = true;
		LoadingActivity activity = open("select", "MainMenu", 60);

		key(activity, KeyEvent.KEYCODE_BUTTON_B);

		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(MainActivity.appLaunched);
		assertTrue(MainActivity.launchFlag);
		assertFalse(MainActivity.subMenuRequested);
	}

	@Test
	public void l5VolumeBarHidesAfterReleaseAndTicksShowTheControllerAndLock() {
		// A lock time of 3 seconds makes the idle lock fall within the helper's waits.
		LoadingActivity activity = open("select", "MainMenu", 3);
		MainActivity.launchFlag = true;

		assertVolumePopupThenIdleLock(activity, activity.notificationIcon, activity.devicePolicyManager, activity.adminComponent);
		assertEquals(1, activity.controllerStatusSprite.getCurrentTileIndex());
	}

	@Test
	public void anAppUninstalledSinceOnlyCloses() {
		// With the activity removed, neither mode has anything to start: "none" only finishes, and
		// in "select" A also only finishes.
		shadowOf(app.getPackageManager()).removeActivity(TARGET);
		LoadingActivity none = open("none", "MainMenu", 60);
		assertTrue(none.isFinishing());
		assertNull(shadowOf(none).getNextStartedActivity());

		LoadingActivity select = open("select", "MainMenu", 60);
		key(select, KeyEvent.KEYCODE_BUTTON_A);
		assertTrue(select.isFinishing());
		assertNull(shadowOf(select).getNextStartedActivity());
	}

	@Test
	public void backPanelReturnsToTheSubMenuWhenLaunchedFromIt() {
		LoadingActivity activity = open("select", "SubMenu", 60);

		// Unlike B from MainMenu in l4, the Back panel from a SubMenu launch leaves
		// subMenuRequested set, so the home screen reopens its sub-menu.
		tap(activity, activity.rightPanel);

		assertTrue(activity.isFinishing());
		assertTrue(MainActivity.subMenuRequested);
	}
}
