/*
 * Shows a full-screen splash layout with no title bar, installs the crash handler, and after one
 * second runs a WallpaperTask with the value 11.
 */
package ph.quaritia.nxlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import unnamed.CrashReportHandler;
import unnamed.WallpaperTask;

public class Splash extends Activity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestFeature() must be called before adding content
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This flag and requestWindowFeature must both come before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		setContentView(R.layout.activity_splash);
		
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(getFilesDir().toString()));
			
		try {
			// The Handler is created on the UI thread, so the delayed task runs on the main looper
			// after 1000 ms.
			new Handler().postDelayed(new WallpaperTask(Splash.this, 11), 1000);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
