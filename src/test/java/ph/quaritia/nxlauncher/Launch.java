/*
 * Drives the app as a device would, under Robolectric, and prints each screen rather than
 * asserting anything. It installs three fake launchable packages with blue 64x64 icons and sends a
 * sticky battery broadcast, then builds Splash and prints it. After each two-second idle of the
 * main looper it takes the next started activity intent. While that intent targets the app's own
 * package, it builds that activity with the intent, idles again and prints it. Printing walks the
 * AndEngine scene and camera HUD of a BaseGameActivity, or otherwise the Android view tree under
 * the content frame, with one indented line per visible item.
 */
package ph.quaritia.nxlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start: does the host's part and no more. Starts Splash as the launcher does, lets time pass,
 * follows each activity the app starts and prints what the screen in front holds.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class Launch {

	@Test
	public void start() throws Exception {
		// The device has a few apps on it and a battery, as any host does.
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		for (String app : new String[] {"com.example.mail", "com.example.music", "com.example.game"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = app;
			// substring(12) drops the first twelve characters, so "com.example.mail" is labelled
			// "mail", and the same for "music" and "game".
			info.applicationInfo.nonLocalizedLabel = app.substring(12);
			packages.installPackage(info);
			Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
			icon.eraseColor(Color.BLUE);
			packages.setApplicationIcon(app, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), icon));
			ComponentName component = new ComponentName(app, app + ".Main");
			packages.addActivityIfNotPresent(component);
			packages.addIntentFilterForActivity(component, filter);
		}
		// A level of 80 on a scale of 100, so any code reading the sticky intent sees 80 percent.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
		Activity front = Robolectric.buildActivity(Splash.class).setup().get();
		print(front);
		Intent next;
		// The loop only builds activities of the app's own package; a start into another package,
		// such as one of the fake apps, or no start at all ends the run.
		while ((next = passTime()) != null && next.getComponent().getPackageName().equals(front.getPackageName())) {
			front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			// This gives the new activity two seconds of delayed work before it is printed; the
			// intent it returns is dropped, so the next loop check reads only starts made after
			// it.
			passTime();
			print(front);
		}
	}

	/**
	 * idleMainLooper advances the paused main looper clock by two seconds and runs every task due
	 * in that window; getNextStartedActivity then pops the oldest recorded start, or returns null
	 * when none is left.
	 */
	private static Intent passTime() {
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		if (activity instanceof BaseGameActivity) {
			Engine engine = ((BaseGameActivity) activity).getEngine();
			printEntity(engine.getScene(), "  ");
			// The HUD gets its own heading and a deeper indent, and only when the camera has one.
			if (engine.getCamera().getHUD() != null) {
				System.out.println("  HUD");
				printEntity(engine.getCamera().getHUD(), "    ");
			}
		} else {
			printView(activity.findViewById(android.R.id.content), "  ");
		}
	}

	/**
	 * The cast means any IEntity passed here must be an Entity. A null or invisible entity returns
	 * at once and hides its whole subtree. Text prints its string, a RectangularShape prints its
	 * class and rounded size, and any other entity prints nothing while its children are still
	 * walked two spaces deeper.
	 */
	private static void printEntity(IEntity child, String indent) {
		Entity entity = (Entity) child;
		if (entity == null || !entity.isVisible()) {
			return;
		}
		// The position is rounded to whole units as the entity holds it, which in AndEngine is
		// relative to its parent.
		String at = " at (" + Math.round(entity.getX()) + "," + Math.round(entity.getY()) + ")";
		if (entity instanceof Text) {
			System.out.println(indent + "Text \"" + ((Text) entity).getText() + "\"" + at);
		} else if (entity instanceof RectangularShape) {
			RectangularShape shape = (RectangularShape) entity;
			System.out.println(indent + shape.getClass().getSimpleName() + " " + Math.round(shape.getWidth()) + "x" + Math.round(shape.getHeight()) + at);
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			printEntity(entity.getChildByIndex(i), indent + "  ");
		}
	}

	/**
	 * A view that is INVISIBLE or GONE is skipped together with all its children, which mirrors
	 * the entity walk.
	 */
	private static void printView(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Ids are looked up as resource entry names, and getResourceEntryName throws
		// Resources.NotFoundException for an id that is not a resource.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		// Subclasses of TextView, such as Button and EditText, also print their text.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printView(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
