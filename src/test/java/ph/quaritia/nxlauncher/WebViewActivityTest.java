/*
 * Checks that WebViewActivity with WEBSITE "privacy" loads the bundled privacy policy asset. Back
 * first steps back in the WebView's history, hiding the loading overlay and keeping the activity
 * open, and closes the activity once no history is left.
 */
package ph.quaritia.nxlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private static void pressBack(WebViewActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void privacyPageLoadsAndBackStepsThroughHistoryThenCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("WEBSITE", "privacy");
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		ShadowWebView webView = shadowOf(activity.webView);
		assertEquals("file:///android_asset/privacypolicy.html", webView.getLastLoadedUrl());

		// The WebView's history after the user followed one link from the policy page
		webView.pushEntryToHistory("file:///android_asset/privacypolicy.html");
		webView.pushEntryToHistory("https://page.example/");
		pressBack(activity);
		assertEquals(1, webView.getGoBackInvocations());
		assertEquals(View.GONE, activity.loadingOverlay.getVisibility());
		assertFalse(activity.isFinishing());

		// With that one step taken back, the next Back finishes the activity instead of going back
		// again.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}
}
