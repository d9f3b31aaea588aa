/*
 * Turns one Android key event into launcher navigation by reading and writing the shared state of
 * a MainActivity. A task is built from the activity, a key code and a mode. run() then branches on
 * mode. A press (mode 0) dispatches on the key code and, for left, right and up, on the static
 * MainActivity.menuState values 100 to 104. It moves cursors, plays sounds, shakes selectors at
 * edges, or hands off to the activity's handlers; any other mode takes the release path. Two
 * activity flags coordinate successive tasks: keysLocked, set by each handled direction press, and
 * buttonHeld, set by a handled button press and cleared on release. Each handled direction press
 * also registers a 0.2-second auto-reset TimerHandler on mainScene that wraps this same task.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.shape.RectangularShape;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * Keeps no state of its own beyond the three final fields. Everything it changes lives on the
 * MainActivity instance or in MainActivity's static fields, so two tasks for the same activity act
 * on one shared cursor and one shared set of flags.
 */
public final class MainKeyEventTask implements Runnable {
    /**
     * Only the value 0 selects the press path in run(); every other value, not just one particular
     * code, takes the default release path.
     */
    public final int mode;

    /**
     * Target of every read and write in run(). The task keeps no copy of activity state, so what
     * it writes is what the activity's own methods and later tasks read.
     */
    public final MainActivity activity;
    /**
     * Compared only against KeyEvent constants. A code that matches no branch still resets
     * idleCounter, and on a press also inputSource, but changes nothing else.
     */
    public final int keyCode;

    /**
     * keyCode is an Android KeyEvent key code, and mode 0 marks a press.
     */
    public MainKeyEventTask(MainActivity mainActivity, int keyCode, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.keyCode = keyCode;
    }

    /**
     * Returns nothing; all effects land on activity sprites, activity fields and MainActivity
     * statics. A handled direction press sets keysLocked and registers a timer on mainScene. The
     * release path only resets flags and, for volume keys, posts a DelayedKeyReset.
     */
    @Override
    public final void run() {
        // Mode 0 handles a key press; any other mode resets the key state after release.
        switch (this.mode){
            case 0 :
                // Fetched up front but read only in the state-103 branches, which index it from 0
                // to 5, so those branches need at least six tiles in the list.
                ArrayList<MenuTileSprite> menuTiles = this.activity.tileSprites;
                // Both values are written for every press, before any key test, so even a key that
                // is blocked by keysLocked or buttonHeld, or matches no branch, counts as input.
                this.activity.idleCounter = 0;
                this.activity.inputSource = 100000;

                // Volume keys are tested first and skip the keysLocked and buttonHeld
                // checks. Every press adjusts the volume, whatever those flags hold.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    // The select sound depends only on soundEffectsEnabled, not on whether the
                    // volume step changes anything, so a press at the minimum or maximum still
                    // sounds.
                    if (MainActivity.soundEffectsEnabled) {
                        MainActivity.selectSound.play();
                    }
                    // All three overlay sprites are shown on every volume press. Nothing in the
                    // press path hides them; the release path only posts a DelayedKeyReset to run
                    // two seconds later.
                    this.activity.notificationBackground.setVisible(true);
                    this.activity.notificationVolumeSprite.setVisible(true);
                    this.activity.adjustBarSprite.setVisible(true);

                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        // Flags 0 asks AudioManager for neither the system volume panel nor a
                        // feedback sound, so the bar drawn below is the only visible response.
                        // Lowering at volume 0 leaves the stream at 0.
                        this.activity.audioManager.adjustStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_LOWER,
                                0
                        );
                        // The width is computed in integer arithmetic after the stream has
                        // changed. Multiplying before dividing keeps the fraction: at volume 7 of
                        // a maximum of 15 the bar is 272 * 7 / 15 = 1904 / 15 = 126 pixels, while
                        // 7 / 15 first would give 0. Full volume gives exactly 272.
                        this.activity.adjustBarSprite.setWidth(
                                272 * this.activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                                        this.activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        );
                        // The icon turns grey only when this step leaves the stream at 0. Pressing
                        // down again at 0 applies the same grey once more, and the raise branch
                        // below restores white.
                        if (this.activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                            this.activity.notificationVolumeSprite.setColor(0.5f, 0.5f, 0.5f);
                        }

                    } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        // Same flags as the lower step. Raising at the maximum leaves the volume
                        // unchanged, and the bar width then stays at 272.
                        this.activity.audioManager.adjustStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                AudioManager.ADJUST_RAISE,
                                0
                        );
                        // Uses the same integer formula as the lower step, so bar width and stream
                        // volume stay matched whichever key was pressed. From 14 of 15, a raise
                        // gives 272 * 15 / 15 = 272.
                        this.activity.adjustBarSprite.setWidth(
                                272 * this.activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                                        this.activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                        // Any volume above 0 sets white, so the first raise from mute undoes the
                        // grey set by the lower step. Setting white when the icon is already white
                        // changes nothing visible.
                        if (this.activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
                            this.activity.notificationVolumeSprite.setColor(1.0f, 1.0f, 1.0f);
                        }
                    }
                } else
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !this.activity.keysLocked) {
                    // Each direction branch sets controllerInUse before acting, whether or not the
                    // cursor then moves.
                    this.activity.controllerInUse = true;
                    // keysLocked gates every directional and button branch below. Once a
                    // direction is handled, no further direction or button press is acted on until
                    // it is cleared. The release branch of this class does not clear it.
                    this.activity.keysLocked = true;
                    // Both collections are static. The name at cursorIndex is looked up in labels
                    // for the caption, so orderedNames must list names in the same order as
                    // applicationWrapper.items and reach at least as far as cursorIndex.
                    final ArrayList<String> orderedNames = MainActivity.orderedPackageNames;
                    final HashMap<String, String> labels = MainActivity.packageLabels;
                    // menuState is sampled once, and the else-if chain then picks at most one
                    // state branch. Branches that write menuState, such as the fall back to 100,
                    // affect only the next key press. A value outside 100 to 104 matches no
                    // branch, yet keysLocked is still set and the timer below is still registered.
                    final int currentState = MainActivity.menuState;

                    // State 100 is a single horizontal row. Only the highlight's X changes, and
                    // the content layer slides by 270 pixels when the highlight meets an edge
                    // shape.
                    if (currentState == 100) {
                        // With no visible highlight the press moves nothing and calls
                        // handleConfirm instead. The same fallback is used in the state 100 to 102
                        // branches of right, left and up.
                        if (this.activity.applicationWrapper.highlightSprite.isVisible()) {
                            // The row cursor runs to the last item: slot 12, one step past item
                            // 11, when more than 12 apps are ordered. A right press there only
                            // shakes the highlight.
                            if (this.activity.cursorIndex < this.activity.applicationWrapper.items.size() - 1) {
                                // The step sound plays only when the cursor really advances; at
                                // the last slot the end sound below plays instead.
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                // The cursor advances before any positioning, so the code below
                                // places the highlight for the new slot.
                                this.activity.cursorIndex++;
                            } else {
                                // selectorBouncing stops a second shake from starting while one is
                                // pending. A repeated right press at the end plays the end sound
                                // once and adds no more modifiers until the release path clears
                                // the flag.
                                if (!this.activity.selectorBouncing) {
                                    if (MainActivity.soundEffectsEnabled) {
                                        MainActivity.endSound.play();
                                    }

                                    // Set before the modifier is built so that the positioning
                                    // tests below see the refused step and leave the highlight to
                                    // the shake.
                                    this.activity.selectorBouncing = true;

                                    // The shake is four MoveXModifier steps of 0.05 seconds each,
                                    // 0.2 seconds in all: out 10 pixels, back, out 5, back. Each
                                    // offset is taken from getX() when the array is built, so the
                                    // sprite ends where it started. For a highlight at x=400 the
                                    // path is 400, 410, 400, 405, 400. The activity and the number
                                    // 4 are passed to MainShakeModifier with the steps.
                                    this.activity.applicationWrapper.highlightSprite.registerEntityModifier(
                                            new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 10.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 10.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX()
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 5.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 5.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX()
                                                    )
                                            },
                                            4
                                            )
                                    );
                                }
                            }
                            // cursorIndex must stay below items.size(). Slot 12 reads item 11;
                            // every other slot reads the item at cursorIndex.
                            if (this.activity.cursorIndex < this.activity.applicationWrapper.items.size()) {
                                // On the step into slot 12 the highlight is swapped for
                                // allSoftwareCursorSprite through setHighlight and made visible.
                                // Its X is item 11's X plus 256 plus 14 minus 9, that is plus 261;
                                // with item 11 at x=1000 the highlight sits at 1261. At slot 12
                                // itself a right press always takes the shake branch above, which
                                // leaves selectorBouncing true, so neither positioning branch runs
                                // there.
                                if (this.activity.cursorIndex == 12 && !this.activity.selectorBouncing) {
                                    this.activity.applicationWrapper.setHighlight(this.activity.allSoftwareCursorSprite);
                                    this.activity.applicationWrapper.highlightSprite.setVisible(true);

                                    this.activity.applicationWrapper.highlightSprite.setX(
                                            ((RectangularShape) this.activity.applicationWrapper.items.get(this.activity.cursorIndex - 1)).getX()
                                                    + 256.0f + 14.0f
                                                    - 9.0f
                                    );

                                    // If the moved highlight overlaps rightEdge, content slides
                                    // 270 pixels left over 0.1 seconds, starting from its current
                                    // X. Content at x=0 would end at -270.
                                    if (this.activity.applicationWrapper.highlightSprite.collidesWith(this.activity.applicationWrapper.rightEdge)) {
                                        this.activity.applicationWrapper.content.registerEntityModifier(
                                                new MoveXModifier(0.1f,
                                                        this.activity.applicationWrapper.content.getX(),
                                                        this.activity.applicationWrapper.content.getX() - 270.0f
                                                )
                                        );
                                    }

                                    // All three prompts are hidden before OK is shown, so prompts
                                    // from the previous slot, such as Options from slot 11, do not
                                    // stay on screen.
                                    this.activity.hidePrimaryAction();
                                    this.activity.hideBackAction();
                                    this.activity.hideSaveAction();

                                    this.activity.showPrimaryAction("OK");

                                }
                                else if (!this.activity.selectorBouncing) {
                                    // For slots 0 to 11 the highlight sits 9 pixels left of its
                                    // item. A refused step has already set selectorBouncing, so
                                    // the highlight is not snapped back while the shake runs.
                                    this.activity.applicationWrapper.highlightSprite.setX(
                                            ((RectangularShape) this.activity.applicationWrapper.items.get(this.activity.cursorIndex)).getX() - 9.0f
                                    );

                                    // The caption follows the cursor: cursorIndex picks a name
                                    // from orderedNames, and that name is the key into labels.
                                    this.activity.selectionLabel.setText(
                                            labels.get(
                                                    orderedNames.get(this.activity.cursorIndex)
                                            )
                                    );
                                }

                                // Runs after the highlight has been placed, so the collision test
                                // uses its new X. A refused step is excluded by the
                                // selectorBouncing test, so a shake at the end never scrolls the
                                // content.
                                if (this.activity.applicationWrapper.highlightSprite.collidesWith(this.activity.applicationWrapper.rightEdge) &&
                                        !this.activity.selectorBouncing) {
                                    this.activity.applicationWrapper.content.registerEntityModifier(
                                            new MoveXModifier(0.1f,
                                                    this.activity.applicationWrapper.content.getX(),
                                                    this.activity.applicationWrapper.content.getX() - 270.0f
                                            )
                                    );

                                    this.activity.selectionLabel.setText(
                                            labels.get(
                                                    orderedNames.get(this.activity.cursorIndex)
                                            )
                                    );
                                }
                            }
                            // Called after each state-100 move or refusal while the highlight is
                            // visible, so the overlay reflects the cursorIndex just set.
                            this.activity.updateSelectionOverlay();
                        }
                        else {
                            this.activity.handleConfirm();
                        }
                    } else if (currentState == 101 || currentState == 102) {
                        if (this.activity.applicationWrapper.highlightSprite.isVisible()) {
                            // Logs at error level the cursor, the first index of the last row, and
                            // how many items that row holds. With 14 items at cursor 13 the line
                            // reads 13, 12, 2. With 12 items the last two values are 12 and 0.
                            Log.e("SelectorCounter Right",
                                    this.activity.cursorIndex + ", " +
                                            (this.activity.applicationWrapper.items.size() - this.activity.applicationWrapper.items.size() % 6) +
                                            ", " + this.activity.applicationWrapper.items.size() % 6);

                            // A step right needs both a column below 5 and a next item. With 14
                            // items, cursor 4 moves to 5, cursor 5 is refused by the column test,
                            // and cursor 13 is refused because 14 is not below 14.
                            if ((this.activity.cursorIndex % 6) < 5 &&
                                    (this.activity.cursorIndex + 1) < this.activity.applicationWrapper.items.size()) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                // The pre-increment updates cursorIndex before the item is
                                // fetched, so the highlight lands 7 pixels left of the new item.
                                // Only X is set because the step stays within one row.
                                this.activity.applicationWrapper.highlightSprite.setX(
                                        ((RectangularShape) this.activity.applicationWrapper.items.get(++this.activity.cursorIndex)).getX() - 7.0f
                                );

                            } else if (this.activity.cursorIndex >= 6 && this.activity.cursorIndex >= this.activity.applicationWrapper.items.size() -
                                    this.activity.applicationWrapper.items.size() % 6) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                // This branch is reached only when the step right was refused and
                                // the cursor is in the last, partial row, that is, cursorIndex >=
                                // size - size % 6. Subtracting 5 moves one row up and one column
                                // right. With 14 items the last row holds 12 and 13, and a right
                                // press on 13 lands on 8. When size is a multiple of 6 no index
                                // reaches size, and a single row has no row above, so this branch
                                // never runs.
                                this.activity.cursorIndex -= 5;
                                // Both coordinates are set because the target is one row up. The
                                // highlight goes 7 pixels left of and 7 above the item.
                                this.activity.applicationWrapper.highlightSprite.setPosition(
                                        ((RectangularShape) this.activity.applicationWrapper.items.get(this.activity.cursorIndex)).getX() - 7.0f,
                                        ((RectangularShape) this.activity.applicationWrapper.items.get(this.activity.cursorIndex)).getY() - 7.0f
                                );

                            } else {
                                // Refused steps that cannot wrap land here. With 14 items, cursor
                                // 5 shakes because the wrap needs cursorIndex >= 6, and cursor 11
                                // shakes because 11 is below 12, the start of the last row.
                                if (!this.activity.selectorBouncing) {
                                    if (MainActivity.soundEffectsEnabled) {
                                        MainActivity.endSound.play();
                                    }

                                    this.activity.selectorBouncing = true;
                                    // Same four-step, 0.2-second shake as the row branch, applied
                                    // to the grid highlight, with 5 passed to MainShakeModifier.
                                    this.activity.applicationWrapper.highlightSprite.registerEntityModifier(
                                            new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 10.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 10.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX()
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 5.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() + 5.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX())
                                            },
                                            5
                                            )
                                    );
                                }
                            }

                            // Refreshes the overlay after each grid move, wrap or refusal while
                            // the highlight is visible.
                            this.activity.updateSelectionOverlay();
                        }
                        else {
                            this.activity.handleConfirm();
                        }
                    } else if (currentState == 103) {
                        // State 103 moves bottomSelectorSprite across six slots, tracked by
                        // controllerCursor from 0 to 5. The cursor's value selects the tile in
                        // menuTiles.
                        if (this.activity.bottomSelectorSprite.isVisible()) {
                            int controllerIndex = this.activity.controllerCursor;
                            // Cursors 0 to 4 may step right, ending at 1 to 5. At 5, and at any
                            // value outside 0 to 4, the selector shakes instead.
                            if (controllerIndex >= 0 && controllerIndex < 5) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                // Selector and frame move together by 86 + 22 = 108 pixels, so
                                // they stay aligned; a selector at x=300 goes to 408.
                                this.activity.bottomSelectorSprite.setX(this.activity.bottomSelectorSprite.getX() + 86.0f + 22.0f);
                                this.activity.selectorFrame.setX(this.activity.selectorFrame.getX() + 86.0f + 22.0f);

                                // Incremented after the sprites move, so the loop below scales the
                                // newly selected tile.
                                this.activity.controllerCursor++;

                                // Walks the first six tiles. The tile at controllerCursor is
                                // scaled to 1.0930233 about the point (43, 43), and each other
                                // tile is set back to 1.0, so after the step only the selected
                                // tile among them is enlarged.
                                for (int k = 0; k < 6; k++) {
                                    menuTiles.get(this.activity.controllerCursor).setScaleCenter(43.0f, 43.0f);

                                    if (k == this.activity.controllerCursor) {
                                        menuTiles.get(this.activity.controllerCursor).setScale(1.0930233f);
                                    } else {
                                        menuTiles.get(k).setScale(1.0f);
                                    }
                                }
                            } else {
                                // The shake uses the same 10- and 5-pixel pattern on
                                // bottomSelectorSprite alone; selectorFrame does not move, and 6
                                // is passed to MainShakeModifier.
                                if (!this.activity.selectorBouncing) {
                                    if (MainActivity.soundEffectsEnabled) {
                                        MainActivity.endSound.play();
                                    }

                                    this.activity.selectorBouncing = true;
                                    this.activity.bottomSelectorSprite.registerEntityModifier(
                                            new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX(),
                                                            this.activity.bottomSelectorSprite.getX() + 10.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX() + 10.0f,
                                                            this.activity.bottomSelectorSprite.getX()
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX(),
                                                            this.activity.bottomSelectorSprite.getX() + 5.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX() + 5.0f,
                                                            this.activity.bottomSelectorSprite.getX()
                                                    )
                                            },
                                            6
                                            )
                                    );
                                }
                            }
                        } else {
                            // A hidden bottom selector puts the menu back in state 100 with
                            // controllerCursor 0 before handleConfirm runs, so handleConfirm sees
                            // the reset values.
                            MainActivity.menuState = 100;
                            this.activity.controllerCursor = 0;
                            this.activity.handleConfirm();
                        }
                    } else if (currentState == 104) {
                        // State 104 has no horizontal movement. A right press with the top
                        // selector visible only shakes it, passing 7 to MainShakeModifier.
                        if (this.activity.topSelectorSprite.isVisible()) {
                            if (!this.activity.selectorBouncing) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.endSound.play();
                                }

                                this.activity.selectorBouncing = true;
                                this.activity.topSelectorSprite.registerEntityModifier(
                                        new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX(),
                                                        this.activity.topSelectorSprite.getX() + 10.0f
                                                ),
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX() + 10.0f,
                                                        this.activity.topSelectorSprite.getX()
                                                ),
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX(),
                                                        this.activity.topSelectorSprite.getX() + 5.0f
                                                ),
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX() + 5.0f,
                                                        this.activity.topSelectorSprite.getX()
                                                )
                                        },
                                        7
                                        )
                                );
                            }
                        } else {
                            // Same fallback as state 103: with the top selector hidden, menuState
                            // and controllerCursor are reset before handleConfirm is called.
                            MainActivity.menuState = 100;
                            this.activity.controllerCursor = 0;
                            this.activity.handleConfirm();
                        }
                    }

                    // Registered after whichever state branch ran, including a refused step or an
                    // unmatched menuState. The TimerHandler has auto-reset on, so it calls the
                    // TaggedWrapper built from this task and 9 every 0.2 seconds while it stays
                    // registered on mainScene. Because keysLocked is now true, no further
                    // direction press registers another timer until keysLocked is cleared.
                    TaggedWrapper repeatRight = new TaggedWrapper(this, 9);
                    TimerHandler timerHandler = new TimerHandler(0.2f, true, repeatRight);
                    this.activity.mainScene.registerUpdateHandler(timerHandler);

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !this.activity.keysLocked) {
                    this.activity.controllerInUse = true;
                    this.activity.keysLocked = true;
                    ArrayList<String> orderedNames = MainActivity.orderedPackageNames;
                    HashMap<String, String> labels = MainActivity.packageLabels;
                    final int currentState = MainActivity.menuState;

                    // Mirror of the right step in state 100. Slot 0 is the left end, where the
                    // highlight shakes 10 and 5 pixels to the left and 0 is passed to
                    // MainShakeModifier.
                    if (currentState == 100) {
                        if (this.activity.applicationWrapper.highlightSprite.isVisible()) {
                            if (this.activity.cursorIndex > 0) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                // Decremented before positioning, so the code below reads the new
                                // slot.
                                this.activity.cursorIndex--;
                            } else {
                                if (!this.activity.selectorBouncing) {
                                    if (MainActivity.soundEffectsEnabled) {
                                        MainActivity.endSound.play();
                                    }

                                    this.activity.selectorBouncing = true;
                                    this.activity.applicationWrapper.highlightSprite.registerEntityModifier(
                                            new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 10.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 10.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX()
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 5.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 5.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX()
                                                    )
                                            },
                                            0
                                            )
                                    );
                                }
                            }
                            // A left step decrements only from above 0, so cursorIndex is at least
                            // 0 here and the item lookups below stay in range.
                            if (this.activity.cursorIndex >= 0) {
                                // A left press reaches slot 11 only from slot 12. mainCursorSprite
                                // replaces the OK cursor, the caption shows item 11's label, and
                                // the prompts are rebuilt as Start and Options.
                                if (this.activity.cursorIndex == 11) {
                                    this.activity.applicationWrapper.setHighlight(this.activity.mainCursorSprite);
                                    this.activity.applicationWrapper.highlightSprite.setVisible(true);

                                    this.activity.selectionLabel.setText(
                                            labels.get(orderedNames.get(this.activity.cursorIndex))
                                    );
                                    this.activity.hidePrimaryAction();
                                    this.activity.hideBackAction();
                                    this.activity.hideSaveAction();

                                    this.activity.showPrimaryAction("Start");
                                    this.activity.showSaveAction("Options");
                                }

                                // Placed 9 pixels left of the item, the same offset as the right
                                // step. Skipped while a shake is pending so the shake is not cut
                                // short.
                                if (!this.activity.selectorBouncing) {
                                    this.activity.applicationWrapper.highlightSprite.setX(
                                            ((RectangularShape) this.activity.applicationWrapper.items.get(this.activity.cursorIndex)).getX() - 9.0f
                                    );
                                }
                                // At leftEdge the content slides 270 pixels right over 0.1
                                // seconds, undoing one right-edge slide; content at x=-270 returns
                                // to 0.
                                if (this.activity.applicationWrapper.highlightSprite.collidesWith(this.activity.applicationWrapper.leftEdge) &&
                                        !this.activity.selectorBouncing) {
                                    this.activity.applicationWrapper.content.registerEntityModifier(
                                            new MoveXModifier(0.1f,
                                                    this.activity.applicationWrapper.content.getX(),
                                                    this.activity.applicationWrapper.content.getX() + 270.0f
                                            )
                                    );

                                    this.activity.selectionLabel.setText(
                                            labels.get(orderedNames.get(this.activity.cursorIndex))
                                    );
                                }
                            }
                            // Refreshes the overlay after each state-100 left move or refusal.
                            this.activity.updateSelectionOverlay();
                        }
                        else {
                            this.activity.handleConfirm();
                        }
                    } else if (currentState == 101 || currentState == 102) {
                        if (this.activity.applicationWrapper.highlightSprite.isVisible()) {
                            Log.e("SelectorCounter Left",
                                    this.activity.cursorIndex + ", " + (this.activity.cursorIndex % 6));

                            // Column 0 is the left wall, and unlike the right step there is no
                            // wrap to another row. Cursor 7 moves to 6; cursor 6 shakes, passing 1
                            // to MainShakeModifier.
                            if ((this.activity.cursorIndex % 6) > 0) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                this.activity.cursorIndex--;
                            } else {
                                if (!this.activity.selectorBouncing) {
                                    if (MainActivity.soundEffectsEnabled) {
                                        MainActivity.endSound.play();
                                    }

                                    this.activity.selectorBouncing = true;
                                    this.activity.applicationWrapper.highlightSprite.registerEntityModifier(
                                            new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 10.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 10.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX()
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX(),
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 5.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getX() - 5.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getX()
                                                    )
                                            },
                                            1
                                            )
                                    );
                                }
                            }
                            // X is set from the current item after both outcomes, 7 pixels left of
                            // it. Y is left as it was because left steps stay in one row.
                            this.activity.applicationWrapper.highlightSprite.setX(
                                    ((RectangularShape) this.activity.applicationWrapper.items.get(this.activity.cursorIndex)).getX() - 7.0f
                            );

                            this.activity.updateSelectionOverlay();
                        }
                        else {
                            this.activity.handleConfirm();
                        }
                    } else if (currentState == 103) {
                        if (this.activity.bottomSelectorSprite.isVisible()) {
                            int controllerPos = this.activity.controllerCursor;
                            // Cursors 1 to 5 may step left, ending at 0 to 4; cursor 0 shakes
                            // leftward, passing 2.
                            if (controllerPos > 0 && controllerPos < 6) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                // Moves both sprites back by 108 pixels, the exact reverse of the
                                // right step, so a right press then a left press restores the
                                // starting X.
                                this.activity.bottomSelectorSprite.setX(this.activity.bottomSelectorSprite.getX() - 86.0f - 22.0f);
                                this.activity.selectorFrame.setX(this.activity.selectorFrame.getX() - 86.0f - 22.0f);

                                this.activity.controllerCursor--;

                                // Same rescale as the right step: only the tile at the new
                                // controllerCursor keeps the 1.0930233 scale about (43, 43).
                                for (int j = 0; j < 6; j++) {
                                    menuTiles.get(this.activity.controllerCursor).setScaleCenter(43.0f, 43.0f);

                                    if (j == this.activity.controllerCursor) {
                                        menuTiles.get(this.activity.controllerCursor).setScale(1.0930233f);
                                    } else {
                                        menuTiles.get(j).setScale(1.0f);
                                    }
                                }
                            } else {
                                if (!this.activity.selectorBouncing) {
                                    if (MainActivity.soundEffectsEnabled) {
                                        MainActivity.endSound.play();
                                    }

                                    this.activity.selectorBouncing = true;
                                    this.activity.bottomSelectorSprite.registerEntityModifier(
                                            new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX(),
                                                            this.activity.bottomSelectorSprite.getX() - 10.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX() - 10.0f,
                                                            this.activity.bottomSelectorSprite.getX()
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX(),
                                                            this.activity.bottomSelectorSprite.getX() - 5.0f
                                                    ),
                                                    new MoveXModifier(0.05f,
                                                            this.activity.bottomSelectorSprite.getX() - 5.0f,
                                                            this.activity.bottomSelectorSprite.getX()
                                                    )
                                            },
                                            2
                                            )
                                    );
                                }
                            }
                        } else {
                            // A hidden bottom selector resets menuState to 100 and
                            // controllerCursor to 0, then calls handleConfirm.
                            MainActivity.menuState = 100;
                            this.activity.controllerCursor = 0;
                            this.activity.handleConfirm();
                        }
                    } else if (currentState == 104) {
                        // As with right, a left press in state 104 only shakes the visible top
                        // selector, leftward, passing 3.
                        if (this.activity.topSelectorSprite.isVisible()) {
                            if (!this.activity.selectorBouncing) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.endSound.play();
                                }

                                this.activity.selectorBouncing = true;
                                this.activity.topSelectorSprite.registerEntityModifier(
                                        new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX(),
                                                        this.activity.topSelectorSprite.getX() - 10.0f
                                                ),
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX() - 10.0f,
                                                        this.activity.topSelectorSprite.getX()
                                                ),
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX(),
                                                        this.activity.topSelectorSprite.getX() - 5.0f
                                                ),
                                                new MoveXModifier(0.05f,
                                                        this.activity.topSelectorSprite.getX() - 5.0f,
                                                        this.activity.topSelectorSprite.getX()
                                                )
                                        },
                                        3
                                        )
                                );
                            }
                        } else {
                            MainActivity.menuState = 100;
                            this.activity.controllerCursor = 0;
                            this.activity.handleConfirm();
                        }
                    }

                    TaggedWrapper repeatLeft = new TaggedWrapper(this, 9);
                    TimerHandler timerHandler = new TimerHandler(0.2f, true, repeatLeft);
                    this.activity.mainScene.registerUpdateHandler(timerHandler);

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && !this.activity.keysLocked) {
                    this.activity.controllerInUse = true;
                    Log.e("SELECTOR", "KEYCODE_DPAD_UP");
                    this.activity.keysLocked = true;

                    final int currentState = MainActivity.menuState;

                    // From state 100, with the row highlight visible and the bottom selector
                    // hidden, up switches to state 104, shows topSelectorSprite, then calls
                    // handleConfirm. menuState is written first so handleConfirm sees 104.
                    // Otherwise up only calls handleConfirm and leaves menuState at 100.
                    if (currentState == 100) {
                        if (this.activity.applicationWrapper.highlightSprite.isVisible() &&
                                !this.activity.bottomSelectorSprite.isVisible()) {
                            if (MainActivity.soundEffectsEnabled) {
                                MainActivity.selectSound.play();
                            }

                            MainActivity.menuState = 104;
                            this.activity.topSelectorSprite.setVisible(true);
                            this.activity.handleConfirm();

                        } else {
                            this.activity.handleConfirm();
                        }
                    }
                    else if (currentState == 101 || currentState == 102) {
                        if (this.activity.applicationWrapper.highlightSprite.isVisible()) {
                            Log.e("SelectorCounter ControllerUp", this.activity.cursorIndex + ", " +
                                    (this.activity.applicationWrapper.items.size() - this.activity.applicationWrapper.items.size() % 6) +
                                    ", " + this.activity.applicationWrapper.items.size() % 6);

                            // Moving up a row keeps the column: 6 is subtracted, so 13 goes to 7.
                            // Cursors 0 to 5 are in the top row and shake instead.
                            if (this.activity.cursorIndex - 6 >= 0) {
                                if (MainActivity.soundEffectsEnabled) {
                                    MainActivity.selectSound.play();
                                }

                                this.activity.cursorIndex -= 6;
                                // Only Y changes because the column, and so X, is unchanged.
                                this.activity.applicationWrapper.highlightSprite.setY(
                                        ((RectangularShape) this.activity.applicationWrapper.items.get(this.activity.cursorIndex)).getY() - 7.0f
                                );

                                // Called only after a real move, with the new cursorIndex; a
                                // refused step does not scroll.
                                this.activity.scrollToSelection(this.activity.cursorIndex);

                            } else {
                                if (!this.activity.selectorBouncing) {
                                    if (MainActivity.soundEffectsEnabled) {
                                        MainActivity.endSound.play();
                                    }

                                    this.activity.selectorBouncing = true;
                                    // At the top row the scrollbar is tinted to 0.6 grey along
                                    // with the shake; no branch in this class sets its colour
                                    // back.
                                    this.activity.applicationWrapper.scrollbar.setColor(0.6f, 0.6f, 0.6f);
                                    // Vertical form of the shake: four MoveYModifier steps of 0.05
                                    // seconds, 10 and then 5 pixels up and back, passing 8.
                                    this.activity.applicationWrapper.highlightSprite.registerEntityModifier(
                                            new MainShakeModifier(this.activity, new IEntityModifier[]{
                                                    new MoveYModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getY(),
                                                            this.activity.applicationWrapper.highlightSprite.getY() - 10.0f
                                                    ),
                                                    new MoveYModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getY() - 10.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getY()
                                                    ),
                                                    new MoveYModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getY(),
                                                            this.activity.applicationWrapper.highlightSprite.getY() - 5.0f
                                                    ),
                                                    new MoveYModifier(0.05f,
                                                            this.activity.applicationWrapper.highlightSprite.getY() - 5.0f,
                                                            this.activity.applicationWrapper.highlightSprite.getY()
                                                    )
                                            },
                                            8
                                            )
                                    );
                                }
                            }
                            this.activity.updateSelectionOverlay();
                        } else {
                            this.activity.handleConfirm();
                        }

                    } else if (currentState == 103) {
                        // Up from the bottom selector returns to state 100: selector and frame are
                        // hidden and all six tiles go back to scale 1.0 about (43, 43) before
                        // handleConfirm runs. controllerCursor is not changed on this path.
                        if (this.activity.bottomSelectorSprite.isVisible()) {
                            if (MainActivity.soundEffectsEnabled) {
                                MainActivity.selectSound.play();
                            }

                            MainActivity.menuState = 100;

                            this.activity.bottomSelectorSprite.setVisible(false);
                            this.activity.selectorFrame.setVisible(false);

                            for (int index = 0; index < 6; index++) {
                                menuTiles.get(index).setScaleCenter(43.0f, 43.0f);
                                menuTiles.get(index).setScale(1.0f);
                            }

                            this.activity.handleConfirm();

                        } else {
                            MainActivity.menuState = 100;
                            this.activity.controllerCursor = 0;
                            this.activity.handleConfirm();
                        }
                    } else if (currentState == 104) {
                        // Up in state 104 never moves. Whether or not topSelectorSprite is
                        // visible, it only shakes that sprite upward when no shake is pending,
                        // passing 9.
                        if (!this.activity.selectorBouncing) {
                            if (MainActivity.soundEffectsEnabled) {
                                MainActivity.endSound.play();
                            }

                            this.activity.selectorBouncing = true;
                            this.activity.topSelectorSprite.registerEntityModifier(
                                    new MainShakeModifier(this.activity, new IEntityModifier[]{
                                            new MoveYModifier(0.05f,
                                                    this.activity.topSelectorSprite.getY(),
                                                    this.activity.topSelectorSprite.getY() - 10.0f
                                            ),
                                            new MoveYModifier(0.05f,
                                                    this.activity.topSelectorSprite.getY() - 10.0f,
                                                    this.activity.topSelectorSprite.getY()
                                            ),
                                            new MoveYModifier(0.05f,
                                                    this.activity.topSelectorSprite.getY(),
                                                    this.activity.topSelectorSprite.getY() - 5.0f
                                            ),
                                            new MoveYModifier(0.05f,
                                                    this.activity.topSelectorSprite.getY() - 5.0f,
                                                    this.activity.topSelectorSprite.getY()
                                            )
                                    },
                                    9
                                    )
                            );
                        }
                    }
                    TaggedWrapper repeatUp = new TaggedWrapper(this, 9);
                    TimerHandler timerHandler = new TimerHandler(0.2f, true, repeatUp);
                    this.activity.mainScene.registerUpdateHandler(timerHandler);

                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && !this.activity.keysLocked) {
                    this.activity.controllerInUse = true;
                    Log.e("SELECTOR", "DOWN");

                    this.activity.keysLocked = true;
                    // Down hands all state handling to moveSelectionDown. This branch only sets
                    // the flags before the call and registers the timer after it.
                    this.activity.moveSelectionDown();

                    TaggedWrapper repeatDown = new TaggedWrapper(this, 9);
                    TimerHandler timerHandler = new TimerHandler(0.2F, true, repeatDown);
                    this.activity.mainScene.registerUpdateHandler(timerHandler);

                } else
                if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT && !this.activity.keysLocked && !this.activity.buttonHeld.booleanValue()) {
                    Log.i("KEYCODE", "KEYCODE_BUTTON_SELECT");
                    this.activity.controllerInUse = true;
                    // buttonHeld TRUE blocks SELECT, START, A and BACK until the release branch
                    // sets it FALSE. Each of these buttons therefore acts once per press.
                    this.activity.buttonHeld = Boolean.TRUE;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_START && !this.activity.keysLocked && !this.activity.buttonHeld.booleanValue()) {
                    Log.i("KEYCODE", "KEYCODE_BUTTON_START");
                    this.activity.controllerInUse = true;
                    this.activity.buttonHeld = Boolean.TRUE;
                    // Flags are set before handlePlusAction runs, so the activity sees buttonHeld
                    // as TRUE during the call.
                    this.activity.handlePlusAction();

                } else if ((keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        keyCode == KeyEvent.KEYCODE_ENTER) && !this.activity.keysLocked &&
                        !this.activity.buttonHeld.booleanValue()) {

                    // A controller A, a D-pad centre and keyboard ENTER share this branch and each
                    // calls handlePrimaryAction, after buttonHeld is set.
                    Log.i("KEYCODE", "KEYCODE_BUTTON_A");
                    this.activity.controllerInUse = true;
                    this.activity.buttonHeld = Boolean.TRUE;
                    this.activity.handlePrimaryAction();

                }
                else
                if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) &&
                        !this.activity.keysLocked && !this.activity.buttonHeld.booleanValue()) {

                    Log.i("KEYCODE", "KEYCODE_BACK and B");
                    // Only B sets controllerInUse; BACK reaches the same action without it.
                    if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
                        this.activity.controllerInUse = true;
                    }
                    this.activity.buttonHeld = Boolean.TRUE;
                    // BACK and B both reach handleBackAction, after buttonHeld is set.
                    this.activity.handleBackAction();
                }

                break;

            default :
                // The release path resets idleCounter but leaves inputSource as the press set it.
                this.activity.idleCounter = 0;
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    // Only volume releases post a DelayedKeyReset built with 4, to run on the main
                    // looper 2000 ms later. A new Handler is made for each release and each
                    // release posts its own task, so three quick volume presses leave three
                    // pending posts.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new DelayedKeyReset(this.activity, 4), 2000L);
                }
                // Release clears selectorBouncing and buttonHeld, so the next press can shake and
                // act again. keysLocked and controllerInUse are left as they are.
                this.activity.selectorBouncing = false;
                this.activity.buttonHeld = Boolean.FALSE;
                break;
        }
    }
}
