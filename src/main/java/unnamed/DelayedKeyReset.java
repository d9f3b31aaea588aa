package unnamed;

import android.view.View;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * MainActivity's posted tasks. Kind 4 hides the volume bar 2 s after a volume key is released.
 * Kinds 1, 2 and 5 release the key guards, whose key-up may have gone to another window. Every
 * other kind reapplies the immersive flags, which must be set on the UI thread.
 */
public final class DelayedKeyReset implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DelayedKeyReset(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                activity.notificationBackground.setVisible(false);
                activity.notificationVolumeSprite.setVisible(false);
                activity.adjustBarSprite.setVisible(false);
                break;
            case 1:
            case 2:
            case 5:
                activity.keysLocked = false;
                activity.buttonHeld = Boolean.FALSE;
                activity.selectorBouncing = false;
                break;
            default:
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                break;
        }
    }
}
