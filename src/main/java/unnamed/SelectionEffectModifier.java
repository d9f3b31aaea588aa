package unnamed;

import android.content.Intent;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;

import ph.quaritia.nxlauncher.LoadingActivity;
import ph.quaritia.nxlauncher.MainActivity;

/**
 * The flash on a chosen app. When it ends, the menu is captured to blurred.png and LoadingActivity
 * starts the app: kind 0 from the main row, kind 1 from All Software.
 */
public final class SelectionEffectModifier extends ParallelEntityModifier {
    public final MainActivity activity;
    public final int kind;

    public SelectionEffectModifier(MainActivity activity, IEntityModifier[] modifiers, int kind) {
        super(modifiers);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
        activity.captureBlurredBackground();
        Intent intent = new Intent(activity, LoadingActivity.class);
        intent.putExtra("APP_LOCATION", (String) MainActivity.orderedPackageNames.get(activity.cursorIndex));
        intent.putExtra("OPEN_MODE", activity.openMode);
        intent.putExtra("USERNAME", activity.username);
        intent.putExtra("MENUTYPE", this.kind == 0 ? "MainMenu" : "SubMenu");
        intent.putExtra("LOCKTIME", activity.lockTimeSeconds);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
