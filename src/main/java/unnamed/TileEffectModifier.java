package unnamed;

import android.content.Intent;
import android.provider.Settings;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

import ph.quaritia.nxlauncher.MainActivity;
import ph.quaritia.nxlauncher.SettingsActivity;
import ph.quaritia.nxlauncher.ShortcutActivity;
import ph.quaritia.nxlauncher.WebViewActivity;

/**
 * A bottom tile's press animation; when it ends the tile's target opens. Kind 0 is News, 1 Shop,
 * 2 Controllers, 3 System Settings, 4 Sleep Mode and 5 Album (TileFlashModifier).
 */
public class TileEffectModifier extends SequenceEntityModifier {
    public final MainActivity activity;
    public final int index;
    public final int kind;

    public TileEffectModifier(MainActivity activity, IEntityModifier[] modifiers, int index, int kind) {
        super(modifiers);
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    protected void onModifierFinished(IEntity item) {
        super.onModifierFinished(item);
        if (this.kind == 0) {
            openShortcut("news", activity.newsUrl, 200);
        } else if (this.kind == 1) {
            openShortcut("store", activity.storePackage, 210);
        } else if (this.kind == 5) {
            openShortcut("album", activity.albumPackage, 220);
        } else if (this.kind == 2) {
            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } else if (this.kind == 3) {
            activity.startActivityForResult(new Intent(activity, SettingsActivity.class), 50);
        } else {
            if (MainActivity.soundEffectsEnabled) {
                MainActivity.sleepSound.play();
            }
            if (activity.devicePolicyManager.isAdminActive(activity.deviceAdminComponent)) {
                activity.devicePolicyManager.lockNow();
            }
            return;
        }
        activity.overridePendingTransition(0, 0);
    }

    /**
     * A web address opens in WebViewActivity, a package by its launch intent. A package that is not
     * installed opens the shortcut picker for the slot; on return MainActivity re-reads the slot.
     */
    private void openShortcut(String slot, String target, int requestCode) {
        Intent intent;
        if (target.startsWith("http")) {
            intent = new Intent(this.activity, WebViewActivity.class).putExtra("WEBSITE", slot);
        } else {
            intent = this.activity.getPackageManager().getLaunchIntentForPackage(target);
            if (intent == null) {
                intent = new Intent(this.activity, ShortcutActivity.class).putExtra("SHORTCUT", slot);
            }
        }
        this.activity.startActivityForResult(intent, requestCode);
    }
}
