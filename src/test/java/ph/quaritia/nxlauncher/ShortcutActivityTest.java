/*
 * Runs ShortcutActivity under Robolectric for the News slot: launchNewsSlot installs one fake
 * launchable app in the shadow package manager, then builds the activity with the SHORTCUT extra
 * and sets it up. One test checks the list rows and that a tap stores the choice in the USERDATA
 * preferences and finishes. The other checks gamepad A and B when no row is selected.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class ShortcutActivityTest {

	/** Opens the News slot, as Settings does, with one other launchable app installed. */
	private ShortcutActivity launchNewsSlot() {
		ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.addActivityIfNotPresent(game);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// The MAIN/LAUNCHER filter is what marks this activity as launchable, so it can appear as
		// a row in the list.
		packageManager.addIntentFilterForActivity(game, launcher);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutActivity.class).putExtra("SHORTCUT", "news");
		return Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();
	}

	@Test
	public void listsDefaultThenAppsAndTapSavesTheChoice() {
		ShortcutActivity activity = launchNewsSlot();
		ListView list = activity.findViewById(R.id.applistshortcuts);
		ListAdapter adapter = list.getAdapter();
		// Row 0 is the slot's default entry, labelled Google News, and row 1 is the one registered
		// app.
		assertEquals(2, adapter.getCount());
		assertEquals("Google News", ((AppEntry) adapter.getItem(0)).label.toString());
		AppEntry game = (AppEntry) adapter.getItem(1);
		assertEquals("com.example.game", game.target.toString());

		// Goes through the list's item-click listener, as a tap would.
		shadowOf(list).performItemClick(1);

		SharedPreferences prefs = activity.getSharedPreferences("USERDATA", 0);
		// The choice is stored under the slot name: the package as news and its label as
		// news_name.
		assertEquals("com.example.game", prefs.getString("news", null));
		assertEquals(game.label.toString(), prefs.getString("news_name", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aWithNoRowSelectedDoesNothingAndBClosesWithoutSaving() {
		// In touch mode, as after a touch, no row has selection focus.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		ShortcutActivity activity = launchNewsSlot();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B));

		assertTrue(activity.isFinishing());
		assertFalse(activity.getSharedPreferences("USERDATA", 0).contains("news"));
	}
}
