package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;
import ph.quaritia.nxlauncher.WallpaperActivity;

/**
 * One Runnable for several screens, chosen by kind. 10 (ShortcutActivity) hides the system bars
 * again, 11 (Splash) leaves the splash for the home screen, 13 (WallpaperActivity) hides the volume
 * popup, 14 (WallpaperActivity) loads the picked image, 15 (SettingsActivity) draws the wallpaper
 * again. Kind 28 (MethodResolver) is a library lookup and does nothing here.
 */
public final class WallpaperTask implements Runnable {
    public final Object target;
    public final int kind;

    public WallpaperTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                ((Activity) target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                break;
            case 11:
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                splash.overridePendingTransition(0, 0);
                break;
            case 13:
                WallpaperActivity activity = (WallpaperActivity) target;
                activity.infoBackground.setVisible(false);
                activity.infoBanner.setVisible(false);
                activity.infoProgressBar.setVisible(false);
                break;
            case 14:
                ((WallpaperActivity) target).loadBackground("temporary");
                break;
            case 15:
                ((SettingsActivity) target).applyBackground();
                break;
            default:
                break;
        }
    }
}
