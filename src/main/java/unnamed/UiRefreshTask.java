package unnamed;

import android.view.View;

import ph.quaritia.nxlauncher.ApplicationActivity;

// Hides the app-options volume popup (kind 0) or switches the window to immersive mode.
public final class UiRefreshTask implements Runnable {
    public final ApplicationActivity activity;
    public final int kind;

    public UiRefreshTask(ApplicationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.popupBackground.setVisible(false);
                activity.popupIcon.setVisible(false);
                activity.volumeBarSprite.setVisible(false);
                return;
            default:
                // Sticky immersive mode (hides nav bar + status bar)
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                return;
        }
    }
}
