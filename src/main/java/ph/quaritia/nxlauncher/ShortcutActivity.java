/*
 * Lets the user choose which launchable app, or a built-in default, fills one of three shortcut
 * slots ("news", "store", "album"), picked by the "SHORTCUT" intent extra. onCreate opens the
 * USERDATA preferences, then fills appEntries with the slot's default entry followed by one entry
 * per launchable package other than this app, using the static usedPackages list to skip repeats.
 * It then hands that list to AppEntryAdapter. A row chosen through ListItemClickListener or the
 * controller A key reaches saveSelection, which stores the target and label under the slot's keys
 * and closes the screen. saveSelection relies on prefsEditor and appEntries, so it can only run
 * after onCreate.
 */
package ph.quaritia.nxlauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppEntry;
import unnamed.AppEntryAdapter;
import unnamed.CrashReportHandler;
import unnamed.ListItemClickListener;
import unnamed.WallpaperTask;

public class ShortcutActivity extends Activity {

	/* Shared preference manager */
	public SharedPreferences prefs;
	/**
	 * Created from prefs.edit() in onCreate; saveSelection writes through it, so it is null until
	 * onCreate has run.
	 */
	public SharedPreferences.Editor prefsEditor;

	/* Variables for list view */
	public PackageManager packageManager;
	/**
	 * Raw list of AppEntry whose indexes match the list rows, because the adapter is given this
	 * same list; index 0 is always the slot's default entry.
	 */
	public ArrayList appEntries;
	public ListView appList;

	public View decorView;

	/* Selected application and shortcut */
	public String selectedTarget = "";
	public String selectedName = "";
	/**
	 * Slot key read from the intent; any value other than the three handled ones leaves the
	 * default entry's fields unset and makes saveSelection store nothing.
	 */
	public String shortcutType = "";

	public ShortcutActivity() {
		new Handler();
	}

	/**
	 * Turns a row position into stored preferences: with shortcutType "album" and a row whose
	 * target is com.example.photos, it writes album=com.example.photos and album_name=<that row's
	 * label>.
	 */
	public final void saveSelection(int position) {
		selectedTarget = ((AppEntry) appEntries.get(position)).target.toString();
		selectedName = ((AppEntry) appEntries.get(position)).label.toString();

		Log.e("SHORTCUT1",""+selectedTarget);

		if (shortcutType.equals("news")) {
			Log.e("SHORTCUT2",""+selectedTarget);
			prefsEditor.putString("news", selectedTarget);
			prefsEditor.putString("news_name", selectedName);
		}
		else if (shortcutType.equals("store")) {
			Log.e("SHORTCUT3",""+selectedTarget);
			prefsEditor.putString("store", selectedTarget);
			prefsEditor.putString("store_name", selectedName);
		}
		else if (shortcutType.equals("album")) {
			Log.e("SHORTCUT4",""+selectedTarget);
			prefsEditor.putString("album", selectedTarget);
			prefsEditor.putString("album_name", selectedName);
		}
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so the finish() that follows does not wait on I/O.
		prefsEditor.apply();

	   	finish();
	   	// Passing 0 and 0 removes the close animation for the finish() just above.
	   	overridePendingTransition(0, 0);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Replaces the process-wide handler, so an uncaught exception on any thread goes to
		// CrashReportHandler with the app's files directory.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(getFilesDir().toString()));
		
		setContentView(R.layout.activity_shortcut);
		decorView = getWindow().getDecorView();
		decorView.setBackgroundColor(Color.argb(255, 45, 45, 45));	
		
		// onCreate already runs on the UI thread, so runOnUiThread runs the task immediately
		// instead of queueing it.
		runOnUiThread(new WallpaperTask(ShortcutActivity.this, 10));
		
		try {
			shortcutType = getIntent().getStringExtra("SHORTCUT");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}		
		
		/* Package used for shortcut*/
		usedPackages.clear();
		// prefs is null on the first onCreate of each instance, so the USERDATA file is opened
		// once per instance in private mode.
		if (prefs == null) {
			prefs = this.getSharedPreferences("USERDATA", Context.MODE_PRIVATE);
			prefsEditor = prefs.edit();

			prefs.getString("news", "https://www.news.google.com/");
			prefs.getString("store", "com.android.vending");
			prefs.getString("album", "com.android.gallery");

			prefs.getString("news_name", "Google News");
			prefs.getString("store_name", "Play Store");
			prefs.getString("album_name", "Gallery");

			prefsEditor.apply();
		}
		
		/**
		 * Load and set the list with App Shortcuts
		 */
		/* Get installed application files */
		packageManager = getPackageManager();
		/* Create a list for app entires */
		appEntries = new ArrayList();
		/* Create the default entry for the selected shortcut type */
		AppEntry defaultEntry = new AppEntry();
		// The static usedPackages is cleared just above because it outlives each activity
		// instance; the default target is recorded first, so a launchable package equal to it is
		// not listed a second time.
		if (shortcutType.equals("news")) {
			defaultEntry.label = "Google News";
			defaultEntry.target = "https://www.news.google.com/";
			defaultEntry.icon = getResources().getDrawable(R.drawable.icon1);
			usedPackages.add("https://www.news.google.com/");
		}
		else if (shortcutType.equals("store")) {
			defaultEntry.label = "Play Store";
			defaultEntry.target = "com.android.vending";
			defaultEntry.icon = getResources().getDrawable(R.drawable.icon3);
			usedPackages.add("com.android.vending");
		}
		else if (shortcutType.equals("album")) {
			defaultEntry.label = "Gallery";
			defaultEntry.target = "com.android.gallery";
			defaultEntry.icon = getResources().getDrawable(R.drawable.icon5);
			usedPackages.add("com.android.gallery");
		}
		// Added before any installed app, so position 0 always selects the slot's default.
		appEntries.add(defaultEntry);

		
		// MAIN plus LAUNCHER matches the activities that appear in a home screen's app list.
		Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
		launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		/* List all the application packages into a list */
		List launcherActivities = packageManager.queryIntentActivities(launcherIntent, 0);
		// A package with several launcher activities yields several ResolveInfo items; only the
		// first one seen becomes a row.
		for (Iterator iterator = launcherActivities.iterator(); iterator.hasNext(); ) {
			ResolveInfo ri = (ResolveInfo) iterator.next();

			/* Don't show this app's shortcuts */
			if (ri.activityInfo.packageName.equals(getPackageName())) {
				// Rows for this launcher's own package are skipped.
				continue;
			}
			else {
				AppEntry app = new AppEntry();
				app.label = ri.loadLabel(packageManager);
				app.target = ri.activityInfo.packageName;
				app.icon = ri.activityInfo.loadIcon(packageManager);
				// For example, a second launcher activity of com.example.app finds the package
				// already in usedPackages and adds no row.
				if (!usedPackages.contains(ri.activityInfo.packageName)) {
					usedPackages.add(ri.activityInfo.packageName);
					appEntries.add(app);
				}
			}
		}
		appList = findViewById(R.id.applistshortcuts);
		AppEntryAdapter entryAdapter = new AppEntryAdapter(ShortcutActivity.this, this, appEntries);
		// The click listener set next receives this activity and the value 2.
		appList.setAdapter(entryAdapter);

		/* Set a click event for each item in the list */
		appList.setOnItemClickListener(new ListItemClickListener(this, 2));
	}
	
	/**
	 * Returns true for every key, so the system's own handling never runs here; Back and B finish
	 * the screen themselves, and volume keys are only logged.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		/* Map the conteoller buttons to variables */
		boolean aButton = (keyCode == KeyEvent.KEYCODE_BUTTON_A) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER);
		// Back is grouped with B so either one leaves without saving.
		boolean bButton = (keyCode == KeyEvent.KEYCODE_BUTTON_B) || (keyCode == KeyEvent.KEYCODE_BACK);

		boolean volumeKey = (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP);

		/* Controller keys; A needs a row with selection focus, which a touch takes away */
		if (aButton && appList.getSelectedItemPosition() != ListView.INVALID_POSITION) {
			Log.i("KEYCODE", "KEYCODE_BUTTON_A=" + appList.getSelectedItemPosition());
			saveSelection( appList.getSelectedItemPosition() );
		}
		else if (bButton) {
			Log.i("KEYCODE", "KEYCODE_BACK and B");
			finish();
			overridePendingTransition(0, 0);
		}
		else if (volumeKey) {
			Log.i("KEYCODE", "KEYCODE_VOLUME");
		}
		
		return true;
	}

	/**
	 * Runs the same wallpaper task again each time the screen returns to the foreground and drops
	 * the transition animation.
	 */
	@Override
	public final synchronized void onResume() {
        super.onResume();
		
		runOnUiThread(new WallpaperTask(ShortcutActivity.this, 10));

        overridePendingTransition(0, 0);
    }

    @Override
    public final void onPause() {
        super.onPause();

		// Repeats the wallpaper task when the screen leaves the foreground.
		runOnUiThread(new WallpaperTask(ShortcutActivity.this, 10));
		
        overridePendingTransition(0, 0);
    }
	
	/* List of used packages for the current application */
	public static final ArrayList usedPackages = new ArrayList();
}
