/*
 * Reacts to a tap on the item at a given index by storing the index and input state in the
 * activity, then branching on the shared static menuState. Outside state 102, a visible highlight
 * overlapping the tapped item starts a selection flash or the all-apps animation, gated by
 * actionInProgress. States 103 and 104 reset to 100 before confirming, and state 102 toggles a
 * checkbox and recounts selections.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

import ph.quaritia.nxlauncher.MainActivity;

// Handles content card clicks and app selection.
public final class ContentClickHandler {
    public final MainActivity activity;

    public ContentClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    public final void onContentClicked(int cursorIndex) {
        final ArrayList checkboxSprites = activity.appCheckboxSprites;
        final HashMap iconRegions = activity.appIconRegions;
        activity.runOnUiThread(new DelayedKeyReset(activity, 6));
        // The cursor is stored before the log and the condition below because both look up the
        // item at this index.
        activity.cursorIndex = cursorIndex;
        activity.controllerInUse = false;
        activity.idleCounter = 0;
        activity.inputSource = 100001;
        activity.selectSoundPending = Boolean.TRUE;
        Log.e("OnContentClicked", activity.cursorIndex + ", " + activity.applicationWrapper.highlightSprite.isVisible() + ", " + ((RectangularShape) activity.applicationWrapper.items.get(activity.cursorIndex)).collidesWith(activity.applicationWrapper.highlightSprite));
        // An item counts as targeted only when the highlight is shown and overlaps it; any other
        // tap falls through to the menu-state branches.
        if (MainActivity.menuState != 102 && activity.applicationWrapper.highlightSprite.isVisible() && ((RectangularShape) activity.applicationWrapper.items.get(activity.cursorIndex)).collidesWith(activity.applicationWrapper.highlightSprite)) {
            if (MainActivity.menuState == 100) {
                // In state 100, indices 0 to 11 get an icon flash whose texture is looked up by
                // package name; any other index plays the all-apps animation instead, and only
                // once animationDone is set.
                if (activity.cursorIndex >= 0 && activity.cursorIndex < 12) {
                    // After this flag is set, later taps skip this branch for as long as it stays
                    // set, so only one flash runs at a time.
                    if (!activity.actionInProgress) {
                        if (MainActivity.soundEffectsEnabled) {
                            MainActivity.startSound.play();
                        }
                        activity.actionInProgress = true;
                        // The flash is a 256-pixel copy of the icon attached to the item, fading
                        // alpha from 0.5 to 0 while scaling from 1 to 1.5 over 0.3 seconds; the
                        // last argument 0 differs from the 1 used in state 101.
                        activity.appSelectionFlash = new Sprite(0.0f, 0.0f, 256.0f, 256.0f, (ITextureRegion) iconRegions.get(MainActivity.orderedPackageNames.get(activity.cursorIndex)), activity.vertexBufferManager);
                        ((RectangularShape) activity.applicationWrapper.items.get(activity.cursorIndex)).attachChild(activity.appSelectionFlash);
                        activity.appSelectionFlash.registerEntityModifier(new SelectionEffectModifier(activity, new IEntityModifier[]{new AlphaModifier(0.3f, 0.5f, 0.0f), new ScaleModifier(0.3f, 1.0f, 1.5f)}, 0));
                    }
                } else if (!activity.actionInProgress && MainActivity.animationDone) {
                    if (MainActivity.soundEffectsEnabled) {
                        MainActivity.allSoftwareSound.play();
                    }
                    activity.actionInProgress = true;
                    activity.allAppsAnimatedSprite.animate(100L, false, new AnimationEndListener(this));
                }
            } else if (MainActivity.menuState == 101) {
                if (!activity.actionInProgress) {
                    activity.actionInProgress = true;
                    activity.appSelectionFlash = new Sprite(0.0f, 0.0f, 174.0f, 174.0f, (ITextureRegion) iconRegions.get(MainActivity.orderedPackageNames.get(activity.cursorIndex)), activity.vertexBufferManager);
                    ((RectangularShape) activity.applicationWrapper.items.get(activity.cursorIndex)).attachChild(activity.appSelectionFlash);
                    activity.appSelectionFlash.registerEntityModifier(new SelectionEffectModifier(activity, new IEntityModifier[]{new AlphaModifier(0.3f, 0.5f, 0.0f), new ScaleModifier(0.3f, 1.0f, 1.5f)}, 1));
                }
            }
        } else if (MainActivity.menuState == 103) {
            Log.e("OnContentClicked", "BOTTOMMENU");
            activity.bottomSelectorSprite.setVisible(false);
            activity.selectorFrame.setVisible(false);
            // menuState is reset before handleConfirm, so the confirm sees state 100 instead of
            // 103.
            MainActivity.menuState = 100;
            activity.handleConfirm();
        } else if (MainActivity.menuState == 104) {
            Log.e("OnContentClicked", "TOPMENU");
            activity.topSelectorSprite.setVisible(false);
            activity.selectorFrame.setVisible(false);
            MainActivity.menuState = 100;
            activity.handleConfirm();
        } else {
            // Every remaining state confirms first, and only state 102 goes on to the checkbox
            // toggle.
            activity.handleConfirm();
            if (MainActivity.menuState == 102) {
                activity.hidePrimaryAction();
                activity.hideBackAction();
                activity.hideSaveAction();
                // Checkbox visibility holds the selection, so with 2 selected and this box
                // visible, the box is hidden, the count drops to 1, the primary action reads Show
                // and the label reads "Selected: 1".
                if (((Sprite) checkboxSprites.get(activity.cursorIndex)).isVisible()) {
                    ((Sprite) checkboxSprites.get(activity.cursorIndex)).setVisible(false);
                    activity.showPrimaryAction("Show");
                    activity.selectedCount--;
                } else {
                    ((Sprite) checkboxSprites.get(activity.cursorIndex)).setVisible(true);
                    activity.showPrimaryAction("Hide");
                    activity.selectedCount++;
                }
                activity.selectedCountLabel.setText("Selected: " + activity.selectedCount);
                activity.showBackAction();
                activity.showSaveAction("Save");
            }
        }
    }
}
