/*
 * Checks Splash under Robolectric. It shows a full-screen ImageView, then starts MainActivity and
 * finishes once one second of main-looper time has passed. It also installs a default
 * uncaught-exception handler that writes the exception and its stack trace to Error.log in the
 * files directory.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	/**
	 * Captured before Splash replaces it and put back after each test, so the logging handler
	 * doesn't outlive this test.
	 */
	private final Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(originalHandler);
	}

	private Splash launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(Splash.class, intent).setup().get();
	}

	@Test
	public void showsSplashFullScreenThenHandsOverToHomeAfterOneSecond() {
		Splash splash = launch();
		assertTrue(splash.findViewById(R.id.mainView) instanceof ImageView);
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// Nothing is started before the delay has elapsed.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("ph.quaritia.nxlauncher.MainActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void uncaughtExceptionIsWrittenToErrorLog() throws Exception {
		Splash splash = launch();
		// Calls the installed handler directly rather than throwing, so no thread dies; the test
		// method's name in the log shows that the stack trace was written, not only the message.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

		String log = new String(Files.readAllBytes(new File(splash.getFilesDir(), "Error.log").toPath()));
		assertTrue(log.contains("IllegalStateException: boom"));
		assertTrue(log.contains("uncaughtExceptionIsWrittenToErrorLog"));
	}
}
