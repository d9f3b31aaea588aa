/*
 * Per-frame update handler that places the launcher's hint labels according to the static
 * MainActivity.menuState. In state 100 it centres or clamps the selection label; in state 103 it
 * names the highlighted bottom-bar entry and centres the hint on the bottom selector; in state 104
 * it shows a possessive page title for the username by the top selector. Other states leave labels
 * untouched, and reset does nothing.
 */
package unnamed;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.text.Text;

import ph.quaritia.nxlauncher.MainActivity;

public final class LayoutUpdateHandler implements IUpdateHandler {
    public final MainActivity activity;

    public LayoutUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        if (MainActivity.menuState == 100) {
            final MainActivity mainActivity = this.activity;
            Text text = mainActivity.selectionLabel;
            // Labels up to 352 wide are centred in a 274-wide span, e.g. width 200 gives
            // x=(274-200)/2=37; wider labels move only when they touch an edge rectangle.
            if (!(text.getWidth() > 352.0f)) {
                float x;
                // Cursor index 12 places the centred label higher, at y=-8 instead of -45.
                if (mainActivity.cursorIndex == 12) {
                    x = (274.0f - text.getWidth()) / 2.0f;
                    text.setPosition(x, -8.0f);
                    return;
                }
                x = (274.0f - text.getWidth()) / 2.0f;
                text.setPosition(x, -45.0f);
                return;
            }
            if (text.collidesWith(mainActivity.leftEdgeRect)) {
                text.setPosition(-39.0f, -45.0f);
                return;
            }
            if (text.collidesWith(mainActivity.rightEdgeRect)) {
                // Puts the label's right end at x=313: width 400 gives x=-(400-313)=-87.
                text.setPosition(-(text.getWidth() - 313.0f), -45.0f);
                return;
            }
        } else {
            MainActivity mainActivity;
            if (MainActivity.menuState == 103) {
                mainActivity = this.activity;
                if (!mainActivity.bottomSelectorSprite.isVisible()) return;

                // Cursor values outside 0 to 5 keep whatever text the label already has.
                if (mainActivity.controllerCursor == 0) {
                    mainActivity.selectorHintLabel.setText("News");
                } else if (mainActivity.controllerCursor == 1) {
                    mainActivity.selectorHintLabel.setText("Play Store");
                } else if (mainActivity.controllerCursor == 2) {
                    mainActivity.selectorHintLabel.setText("Album");
                } else if (mainActivity.controllerCursor == 3) {
                    mainActivity.selectorHintLabel.setText("Controllers");
                } else if (mainActivity.controllerCursor == 4) {
                    mainActivity.selectorHintLabel.setText("System Settings");
                } else if (mainActivity.controllerCursor == 5) {
                    mainActivity.selectorHintLabel.setText("Sleep Mode");
                }

                // Positioned after the text is set, so the centring uses the width of the new
                // text.
                mainActivity.selectorHintLabel.setPosition((mainActivity.bottomSelectorSprite.getWidth() - mainActivity.selectorHintLabel.getWidth()) / 2.0f, 106.0f);
            } else if (MainActivity.menuState == 104) {
                mainActivity = this.activity;
                if (mainActivity.topSelectorSprite.isVisible()) {
                    String username = mainActivity.username;
                    // Names ending in lowercase s get only an apostrophe, e.g. Atlas becomes
                    // Atlas' Page; all others get 's.
                    if (username.endsWith("s")) {
                        mainActivity.selectorHintLabel.setText(username + "' Page");
                    } else {
                        mainActivity.selectorHintLabel.setText(username + "'s Page");
                    }
                    mainActivity.selectorHintLabel.setPosition(-15.0f, 76.0f);
                }
            }
        }
    }

    @Override
    public final void reset() {
    }
}
