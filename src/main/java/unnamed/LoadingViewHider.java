package unnamed;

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
        LoadingActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Hide notification views
                activity.notificationBackground.setVisible(false);
                activity.notificationIcon.setVisible(false);
                activity.notificationProgressBar.setVisible(false);
                return;
            default:
                // Sticky immersive mode (hides nav bar + status bar)
                activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                return;
        }
    }
}
