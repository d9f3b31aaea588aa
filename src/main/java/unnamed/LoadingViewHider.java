package unnamed;

import android.view.View;

import ph.quaritia.nxlauncher.LoadingActivity;

// Hides the loading views or switches the window to immersive mode.
public final class LoadingViewHider implements Runnable {
    public final LoadingActivity activity;
    public final int mode; // 0 hides the views, any other value enables immersive mode

    public LoadingViewHider(LoadingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                // Hide notification views
                activity.notificationBackground.setVisible(false);
                activity.notificationIcon.setVisible(false);
                activity.notificationProgressBar.setVisible(false);
                return;
            default:
                // Sticky immersive mode (hides nav bar + status bar)
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                return;
        }
    }
}
