/*
 * Shows a single page in a WebView, chosen by the "WEBSITE" intent extra: either a bundled privacy
 * policy asset or one of several fixed remote pages. onCreate hides the system bars and binds the
 * WebView, progress bar and loading overlay. It then attaches PageLoadClient and
 * ProgressChromeClient, both given this activity, before loading the page. Back first steps
 * through the WebView's history and closes the screen only when no history is left.
 */
package ph.quaritia.nxlauncher;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import unnamed.ActivityStateProvider;
import unnamed.BaseActivity;
import unnamed.ContextReadyListener;
import unnamed.CrashReportHandler;
import unnamed.PageLoadClient;
import unnamed.ProgressChromeClient;

public class WebViewActivity extends BaseActivity {

	public WebView webView;
	public ProgressBar progressBar;
	public View loadingOverlay;
	
	public String websiteKey;

	public boolean exitOnBack = false;

	/**
	 * The constructor runs before any lifecycle callback, so the state provider and context
	 * listener are registered with BaseActivity before onCreate.
	 */
	public WebViewActivity() {
		savedStateController.registry.registerProvider("androidx:appcompat", new ActivityStateProvider(this));
		addContextListener(new ContextReadyListener(this));
	}

	@Override
    public final void onBackPressed() {
        // While the page has history, Back goes one page back and hides the progress bar and
        // overlay that the previous load may have left showing.
        if (webView.canGoBack() == true) {
            if(exitOnBack == false) {
                webView.goBack();
                progressBar.setVisibility(View.GONE);
                loadingOverlay.setVisibility(View.GONE);
            } else {
				exitOnBack = true;

				finish();
				overridePendingTransition(0, 0);
            }

        }
        else {
            // With no history left, the default Back handling runs and the screen closes without
            // an animation.
            super.onBackPressed();

			finish();
			overridePendingTransition(0, 0);
        }
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* Set the view layout */
		setContentView(R.layout.activity_webview);
		
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(getFilesDir().toString()));
		
		/* Hide menu and status bar a little earlier */
		View decorView = getWindow().getDecorView();
		// Immersive sticky keeps the navigation and status bars hidden, and a swipe shows them
		// only for a short time.
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
										View.SYSTEM_UI_FLAG_FULLSCREEN |
										View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		
		/* Get intent data from the calling activity */
		try {
			websiteKey = getIntent().getStringExtra("WEBSITE");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		/* Associate view with the component */
		webView = findViewById(R.id.webView);
		progressBar = findViewById(R.id.progressBar);
		loadingOverlay = findViewById(R.id.overlay);
		
		/* Call the interface for auto page loading */
        webView.setWebViewClient(new PageLoadClient(this, 0));
		/* Additional properties for loading the web page */
		webView.getSettings().setLoadWithOverviewMode(true);
        // Scripts are turned on for every page this screen loads, including the local asset.
        webView.getSettings().setJavaScriptEnabled(true);
		/* Assign the web chrome to get progress bar value */
		webView.setWebChromeClient(new ProgressChromeClient(this));
		
		/* Compare the key to get the web URL */
		if (websiteKey.equals("privacy")) {
			webView.loadUrl("file:///android_asset/privacypolicy.html");
		}
		else if (websiteKey.equals("store")) {
			webView.loadUrl("https://developer.example/apps");
		}
		else if (websiteKey.equals("news")) {
			webView.loadUrl("https://www.news.google.com/");
		}
		else if (websiteKey.equals("youtube")) {
			webView.loadUrl("https://channel.example/videos");
		}
		else if (websiteKey.equals("page")) {
			webView.loadUrl("https://page.example/");
		}
		
	}
}
