/*
 * A scrolling tile panel for a launcher scene, laid out in 1280x720 units, with real touch
 * distances scaled into those units. Touch events go through scroll, click and hold detectors.
 * onScroll moves the content child through scrollBy, which clamps it and plays a sound when a new
 * item passes the hover indicator. onClick selects items and drives the owning activity's cursor
 * and row movement. MainActivity.menuState picks the mode: 0x64, 0x67 and 0x68 scroll a single row
 * along x, while 0x65 and 0x66 scroll a six-column grid along y.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.HoldDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

import ph.quaritia.nxlauncher.MainActivity;

public final class TouchScrollPanel extends PanelEntity implements ScrollDetector.IScrollDetectorListener,
        ClickDetector.IClickDetectorListener, HoldDetector.IHoldDetectorListener {

    // Ratio of the real surface size to the 1280x720 layout size
    public float scaleX;
    public float scaleY;
    public final Scene scene;
    public final VertexBufferObjectManager vertexBufferObjectManager;
    /**
     * Repeats every 1/60 second on the scene while registered.
     */
    public TimerHandler updateTimer;
    /**
     * The track spans the panel height less a 4-unit margin at each end. In grid modes, the bar's
     * height shows the visible fraction and its y shows the scroll position.
     */
    public final Rectangle scrollbar;
    /**
     * This rectangle and the zones below are created fully transparent (alpha 0).
     */
    public final Rectangle leftEdge;
    public final Rectangle rightEdge;
    public final Rectangle slotZone;
    public final Rectangle bottomStrip;
    public final Rectangle focusZone;
    /**
     * Parent of every item tile. Its x (row modes) or y (grid modes) is the scroll offset.
     */
    public final Rectangle content;
    /**
     * A 2x2 marker at x 100. Its tag stores the index of the item it last overlapped, so the touch
     * sound plays once for each newly crossed item.
     */
    public final Rectangle hoverIndicator;
    /**
     * Receives the content as its child and follows the panel's size through setSize.
     */
    public final ClipContainer container;


    public final ContentClickHandler callbacks;
    public final ArrayList items = new ArrayList();
    /**
     * Assigned from outside. onScroll hides it, so it must be set before the first drag.
     */
    public Rectangle overlayRect;
    public Sprite highlightSprite;
    /**
     * Set by onScroll and by a cancel. While either this flag or released is true, onClick does
     * nothing. Within this class, both flags are cleared only in the clamp branches of scrollBy.
     */
    public boolean scrolling = false;
    public boolean released =false;
    /**
     * The last measured drag distance per event along the active axis. It is reset when a scroll
     * starts or hits a clamp.
     */
    public double scrollSpeed = 0.0D;
    /**
     * Static, so every panel shares one history of drag distances. It is cleared at each scroll
     * start.
     */
    public static final ArrayList scrollVelocities = new ArrayList();
    public final SurfaceScrollDetector surfaceScrollDetector = new SurfaceScrollDetector(this);
    public final ClickDetector clickDetector = new ClickDetector(this);
    public final HoldDetector holdDetector = new HoldDetector(this);

    public TouchScrollPanel(Scene scene, float width, float height, VertexBufferObjectManager bufferManager, ContentClickHandler handler) {
        // The panel sits at y 194 in layout units, at full width and 256 units tall.
        super(0.0F, 194.0F, 1280.0F, 256.0F, bufferManager, scene);
        // For example, a 1920x1080 surface gives a scale of 1.5 on both axes.
        this.scaleX = (width / 1280.0F);
        this.scaleY = (height / 720.0F);
        this.scene = scene;
        this.vertexBufferObjectManager = bufferManager;
        try {
            scene.unregisterUpdateHandler(this.updateTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.updateTimer = new TimerHandler(0.016666668F, true, new TaggedWrapper(this, 0xD));
        scene.registerUpdateHandler(this.updateTimer);

        this.scrollbar = new Rectangle(1263.0F, 4.0F, 4.0F, 100.0F, bufferManager);
        attachChild(this.scrollbar);
        this.scrollbar.setColor(0.3412F, 0.3412F, 0.3412F, 1.0F);

        this.leftEdge = new Rectangle(-107.0F, -30.0F, 107.0F, 256.0F, bufferManager);
        attachChild(this.leftEdge);
        this.leftEdge.setColor(0.0F, 0.0F, 1.0F, 0.0F);

        this.rightEdge = new Rectangle(1280.0F, 0.0F, 107.0F, 256.0F, bufferManager);
        attachChild(this.rightEdge);
        this.rightEdge.setColor(0.0F, 0.0F, 1.0F, 0.0F);

        this.slotZone = new Rectangle(107.0F, 0.0F, 256.0F, 256.0F, bufferManager);
        attachChild(this.slotZone);
        this.slotZone.setColor(0.0F, 1.0F, 0.0F, 0.0F);

        this.bottomStrip = new Rectangle(0.0F, 272.0F, 1280.0F, 10.0F, bufferManager);
        attachChild(this.bottomStrip);
        this.bottomStrip.setColor(0.0F, 0.0F, 1.0F, 0.0F);

        this.focusZone = new Rectangle(107.0F, 0.0F, 256.0F, 256.0F, bufferManager);
        attachChild(this.focusZone);
        this.focusZone.setColor(0.0F, 0.0F, 1.0F, 0.0F);

        // Has zero width until addItem sizes it. It is attached to the container rather than
        // directly to the panel.
        this.content = new Rectangle(0.0F, 0.0F, 0.0F, getHeight(), bufferManager);
        this.content.setColor(1.0F, 0.0F, 0.0F, 0.0F);


        hoverIndicator = new Rectangle(100.0F, 0.0F, 2.0F, 2.0F, bufferManager);

        hoverIndicator.setTag(0);
        attachChild(this.hoverIndicator);
        this.hoverIndicator.setColor(0.0F, 1.0F, 0.0F, 0.0F);

        // The panel itself is also fully transparent.
        setColor(0.0F, 1.0F, 1.0F, 0.0F);

        this.container = new ClipContainer(0.0F, 0.0F, 0.0F);
        attachChild(this.container);
        this.container.attachChild(this.content);

        this.callbacks = handler;
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        // In row modes the container stays at the origin. In grid modes it follows the panel. In
        // any other state it is left where it was.
        if ((MainActivity.menuState == 0x64) || (MainActivity.menuState == 0x67) || (MainActivity.menuState == 0x68)) {
            this.container.setPosition(0.0F, 0.0F);
        } else if ((MainActivity.menuState == 0x65) || (MainActivity.menuState == 0x66)) {
            this.container.setPosition(x, y);
        }
    }


    @Override
    public final void setSize(float w, float h) {
        super.setSize(w, h);
        // Keeps the container's size equal to the panel's size.
        this.container.width = w;
        this.container.height = h;
    }

    @Override
    public final void handleTouch(TouchEvent event, int action) {
        // Every event reaches all three detectors before the action codes are checked, so the
        // detectors' callbacks run first.
        this.surfaceScrollDetector.onTouchEvent(event);
        this.clickDetector.onTouchEvent(event);
        this.holdDetector.onTouchEvent(event);

        if (action == 101) {
            Log.e("onTouchEvent", "DOWN");
        }


        if (action == 103) {
            Log.e("onTouchEvent", "UP");
            if (MainActivity.menuState == 0x65 || MainActivity.menuState == 0x66) {
                this.scrollbar.setColor(0.3412f, 0.3412f, 0.3412f);
            }
        }

        if (action == 104) {
            Log.e("onTouchEvent", "CANCEL");
            // A cancel marks the gesture as both scrolled and released, which blocks clicks until
            // a clamp in scrollBy resets the flags.
            this.released = true;
            this.scrolling = true;
            if (MainActivity.menuState == 0x65 || MainActivity.menuState == 0x66) {
                this.scrollbar.setColor(0.3412f, 0.3412f, 0.3412f);
            }
        }
    }

    public final void addItem(RectangularShape item) {
        // Each new item starts with tag 0 and resizes the content to fit the whole list.
        content.attachChild(item);
        items.add(item);
        ((RectangularShape) items.get(items.size() - 1)).setTag(0);

        // In row mode each tile takes a pitch of 270, minus the 14-unit trailing gap, so 5 tiles
        // give a width of 1336.
        if (MainActivity.menuState == 0x64) {
            // Single row of tiles
            content.setSize(items.size() * 270 - 14, 256.0F);
        } else if ((MainActivity.menuState == 0x65) || (MainActivity.menuState == 0x66)) {
            // Grid with six tiles per row; the indicator height follows the visible fraction
            content.setSize(1094.0F, (int) Math.ceil(items.size() / 6.0D) * 184 + 15 + 184);
            // Example for 13 items: ceil(13/6) = 3 rows, so the height is 3*184 + 15 + 184 = 751.
            // With a panel height of 256, the bar becomes 248*256/751, about 84.5. When everything
            // fits, the bar fills the whole track (panel height minus 8).
            if (getHeight() >= content.getHeight()) {
                scrollbar.setHeight(getHeight() - 8.0F);
            } else {
                float ratio = getHeight() / content.getHeight();
                scrollbar.setHeight((getHeight() - 8.0F) * ratio);
            }
        }
    }

    public final void clearItems() {
        try {
            // Detaches and disposes every item, then removes the highlight sprite and all
            // remaining content children. Any exception is printed and the remaining steps are
            // skipped.
            for (int i = 0; i < this.items.size(); i++) {
                ((RectangularShape) this.items.get(i)).detachSelf();
                ((RectangularShape) this.items.get(i)).dispose();
            }
            this.items.clear();
            this.highlightSprite.detachChildren();
            this.highlightSprite.detachSelf();
            this.content.detachChildren();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scrollBy(float scrollByX, float scrollByY) {
        // Converts surface distances to layout units. For example, 30 px at scale 1.5 becomes 20
        // units.
        scrollByX /= scaleX;
        scrollByY /= scaleY;

        if ((MainActivity.menuState == 0x64) || (MainActivity.menuState == 0x67) || (MainActivity.menuState == 0x68)) {
            // Row scrolling runs only with more than four items, during a drag, and while the
            // content is at or left of its resting x of 107.
            if ((this.items.size() > 4) && (this.scrolling) && (this.content.getX() <= 107.0F)) {
                this.content.setX(this.content.getX() + scrollByX);

                // Stops at the first overlapped item whose index differs from the stored tag.
                for (int i = 0; i < this.items.size(); i++) {
                    if ((this.hoverIndicator.collidesWith((IShape) this.items.get(i))) && (this.hoverIndicator.getTag() != this.items.indexOf(this.items.get(i)))) {
                        this.hoverIndicator.setTag(this.items.indexOf(this.items.get(i)));
                        MainActivity.touchSound.play();
                        break;
                    }
                }

                // Left clamp: the content cannot start right of 107, and reaching that point ends
                // the scroll.
                if (this.content.getX() >= 107.0F) {
                    this.scrollSpeed = 0.0D;
                    this.released = false;
                    this.scrolling = false;
                    this.content.setX(107.0F);
                    return;
                }
                // The right clamp applies only when moving left. It holds the content's right edge
                // at 1173 (1280 minus the 107 edge zone), so a width of 1336 gives x -163.
                if ((scrollByX < 0.0F) && (this.content.getX() + this.content.getWidth() <= 1173.0F)) {
                    this.scrollSpeed = 0.0D;
                    this.released = false;
                    this.scrolling = false;
                    this.content.setX(1173.0F - this.content.getWidth());
                }
            }
        } else if ((MainActivity.menuState == 0x65) || (MainActivity.menuState == 0x66)) {
            // Grid mode moves along y without the item-count or drag checks used for rows.
            this.content.setY(this.content.getY() + scrollByY);

            // The offset from y -87, divided by how much taller the content is than the panel.
            float scrolled = Math.abs(this.content.getY() + 87.0F) / (this.content.getHeight() - getHeight());

            // Places the bar within its track: y 4 at the top, and panel height minus 4 minus bar
            // height at the bottom.
            this.scrollbar.setY(4.0F + (getHeight() - 8.0F - this.scrollbar.getHeight()) * scrolled);

            for (int i = 0; i < this.items.size(); i++) {
                if ((this.hoverIndicator.collidesWith((IShape) this.items.get(i))) && (this.hoverIndicator.getTag() != this.items.indexOf(this.items.get(i)))) {
                    this.hoverIndicator.setTag(this.items.indexOf(this.items.get(i)));
                    MainActivity.touchSound.play();
                    break;
                }
            }

            // Top clamp: y is pinned at -88, the bar moves to the top, and it lightens to 0.6
            // grey.
            if (this.content.getY() >= -88.0F) {
                this.scrollSpeed = 0.0D;
                this.released = false;
                this.scrolling = false;
                this.content.setY(-88.0F);
                this.scrollbar.setY(4.0F);
                this.scrollbar.setColor(0.6F, 0.6F, 0.6F);
                return;
            }

            // Bottom clamp: the content's bottom plus 87 may not rise above the panel height. The
            // content is pinned one unit further, at panel height minus content height minus 88.
            if (this.content.getY() + this.content.getHeight() + 87.0F <= getHeight()) {
                this.scrollSpeed = 0.0D;
                this.released = false;
                this.scrolling = false;
                this.content.setY(getHeight() - this.content.getHeight() - 88.0F);
                this.scrollbar.setY(getHeight() - 4.0F - this.scrollbar.getHeight());
                this.scrollbar.setColor(0.6F, 0.6F, 0.6F);
            }

        }
    }

    public final void resetPosition() {
        // Row mode starts at the first tile (x 107), unless jumpToAllSoftware asks for the last
        // tile aligned to 1173. Grid mode starts at (93, -88), the top clamp.
        if (MainActivity.menuState == 0x64) {
            Log.e("ResetPosition", "" + this.content.getWidth());
            if (MainActivity.jumpToAllSoftware) {
                this.content.setPosition(1173.0F - this.content.getWidth(), 0.0F);
                return;
            }
            this.content.setPosition(107.0F, 0.0F);
        } else if ((MainActivity.menuState == 0x65) || (MainActivity.menuState == 0x66)) {
            this.content.setPosition(93.0F, -88.0F);
        }
    }

    public final void setHighlight(Sprite sprite) {
        try {
            // While no highlight has been set yet, the exception from detaching is printed and
            // ignored.
            this.highlightSprite.detachSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.highlightSprite = sprite;

        if (MainActivity.menuState == 0x64) {
            // In row mode, size 274 at offset -9 frames a 256 tile with 9 units on each side. Grid
            // states use size 188 at offset -7.
            sprite.setSize(274.0F, 274.0F);
            this.highlightSprite.setPosition(-9.0F, -9.0F);
        } else if ((MainActivity.menuState == 0x65) || (MainActivity.menuState == 0x66)) {
            sprite.setSize(188.0F, 188.0F);
            this.highlightSprite.setPosition(-7.0F, 92.0F);
        } else if ((MainActivity.menuState == 0x67) || (MainActivity.menuState == 0x68)) {
            sprite.setSize(188.0F, 188.0F);
            this.highlightSprite.setPosition(-7.0F, -7.0F);
        }
        // Starts hidden, and onClick shows it.
        this.highlightSprite.setVisible(false);
        this.content.attachChild(this.highlightSprite);
        // Z-index 1, followed by re-sorting, draws it above content children with a lower z-index.
        this.highlightSprite.setZIndex(1);
        this.content.sortChildren();
    }

    @Override
    public final void onClick(ClickDetector detector, int pointerID, float x, float y) {
        final int itemCount = this.items.size();
        float contentX = this.content.getX();
        float contentRight = this.content.getWidth() + contentX;
        Log.e("ClickDetector", itemCount + ", 12, " + contentRight + ", " + 1173.0D);

        // Clicks are ignored while a drag is active or after one has been released.
        if (!this.scrolling) {
            if (!this.released) {
                if ((MainActivity.menuState == 0x64) || (MainActivity.menuState == 0x67) || (MainActivity.menuState == 0x68)) {
                    // Index of the touched item, or -1 when none was hit
                    int i = -1;
                    // Only the first item containing the point is reported, and the highlight
                    // moves to that item's x minus 9.
                    for (int j = 0; j < this.items.size(); j++) {
                        if (((RectangularShape) this.items.get(j)).contains(x, y)) {
                            this.callbacks.onContentClicked(j);
                            this.highlightSprite.setPosition(((RectangularShape) this.items.get(j)).getX() + -9.0F, -9.0F);

                            i = j;
                            break;
                        }
                    }
                    
                   
                    Log.e("onClick", "" + i);

                    final MainActivity main = callbacks.activity;
                    ArrayList tiles = main.tileSprites;

                    // Touch input resets the activity's idle counter and marks controller input as
                    // not in use.
                    main.idleCounter = 0;
                    main.inputSource = 100001;
                    
                    main.controllerInUse = false;

                    // The cursor moves only when a tile was hit.
                    if (i != -1) {
                        main.cursorIndex = i;
                    }

                    // A tap in the left edge zone (x 0 to 107) shifts the application row right if
                    // that row is scrolled left of 0. A tap in the right zone (1173 to 1280)
                    // shifts it left when the wrapper has at most 13 items and its content still
                    // extends past 1173.
                    if ((x >= 0.0F) && (x <= 107.0F) && (main.applicationWrapper.content.getX() < 0.0F)) {
                        main.moveApplicationRow("right");
                    } else if ((x >= 1173.0F) && (x <= 1280.0F) &&
                            (main.applicationWrapper.items.size() - 1 <= 12)) {
                        if (main.applicationWrapper.content.getX() + main.applicationWrapper.content.getWidth() > 1173.0F) {
                            main.moveApplicationRow("left");
                        }
                    }

                    // Resets the first six tiles to scale 1 about (43, 43), so tileSprites needs
                    // at least six entries.
                    for (int k = 0 ; k < 6; k++) {
                        ((MenuTileSprite) tiles.get(k)).setScaleCenter(43.0F, 43.0F);
                        ((MenuTileSprite) tiles.get(k)).setScale(1.0F);
                    }
                } else if ((MainActivity.menuState == 0x65) || (MainActivity.menuState == 0x66)) {
                    for (int k = 0; k < this.items.size(); k++) {
                        if (((RectangularShape) this.items.get(k)).contains(x, y)) {
                            this.callbacks.onContentClicked(k);
                            this.highlightSprite.setPosition(((RectangularShape) this.items.get(k)).getX() + -7.0F, ((RectangularShape) this.items.get(k)).getY() + -7.0F);
                            break;
                        }
                    }
                }
                // The highlight is shown only for taps strictly between the edge zones, even when
                // no item was hit.
                if ((x > 107.0F) && (x < 1173.0F)) {
                    this.highlightSprite.setVisible(true);
                }
            }
        }
    }

    @Override
    public final void onHold(HoldDetector holdDetector, long holdTime, int pointerID, float x, float y) {
        Log.e("HOLD", "onHold");
    }

    @Override
    public final void onHoldFinished(HoldDetector holdDetector, long holdTime, int pointerID, float x, float y) {
        Log.e("HOLD", "onHoldFinished");
    }

    @Override
    public final void onHoldStarted(HoldDetector holdDetector, int pointerID, float x, float y) {
        Log.e("HOLD", "onHoldStarted");
        if ((MainActivity.menuState == 0x64) || (MainActivity.menuState == 0x65)) {
            for (int i = 0; i < this.items.size(); i++) {
                if (((RectangularShape) this.items.get(i)).contains(x, y)) {
                    this.callbacks.getClass();
                    return;
                }
            }
        }
    }

    @Override
    public final void onScroll(ScrollDetector detector, int pointerID, float distanceX, float distanceY) {
        // Marks a drag, which blocks onClick and allows row scrolling in scrollBy.
        this.scrolling = true;
        this.highlightSprite.setVisible(false);
        this.overlayRect.setVisible(false);
        scrollBy(distanceX, distanceY);
        this.content.getY();
        if ((MainActivity.menuState == 0x64) || (MainActivity.menuState == 0x67) || (MainActivity.menuState == 0x68)) {
            // With two or more samples, the speed is the mean of the last two recorded distances,
            // so -12 and -8 give -10. With one sample, it is that distance divided by scaleX.
            scrollVelocities.add(Float.valueOf(distanceX));
            if (scrollVelocities.size() >= 2) {
                Float latest = (Float) scrollVelocities.get(scrollVelocities.size() - 1);

                Float previous = (Float) scrollVelocities.get(scrollVelocities.size() - 2);
                this.scrollSpeed = MathUtils.arrayAverage(new float[]{latest.floatValue(), previous.floatValue()});
            } else {
                this.scrollSpeed = (distanceX / this.scaleX);
            }
        }

        else if ((MainActivity.menuState == 0x65) || (MainActivity.menuState == 0x66)) {
            // Grid modes record y distances in the same way, dividing by scaleY only for a single
            // sample.
            scrollVelocities.add(Float.valueOf(distanceY));
            if (scrollVelocities.size() >= 2) {
                this.scrollSpeed = MathUtils.arrayAverage(new float[]{
                        ((Float) scrollVelocities.get(scrollVelocities.size() - 1)).floatValue(),
                        ((Float) scrollVelocities.get(scrollVelocities.size() - 2)).floatValue()
                });
            } else {
                this.scrollSpeed = (distanceY / this.scaleY);
            }
        }
        Math.abs(distanceX / this.scaleX);
        Math.abs(this.scrollSpeed);
    }

    @Override
    public final void onScrollFinished(ScrollDetector detector, int pointerID, float pointerX, float pointerY) {
        // Marks the gesture as released, so a click that follows a drag is ignored.
        this.released = true;
        this.scrollbar.setColor(0.3412F, 0.3412F, 0.3412F);
    }

    @Override
    public final void onScrollStarted(ScrollDetector detector, int pointerID, float pointerX, float pointerY) {
        // Each new drag starts with zero speed and an empty shared history.
        this.scrollSpeed = 0.0D;
        scrollVelocities.clear();

        final MainActivity main = callbacks.activity;

        ArrayList tiles = main.tileSprites;
        
        main.idleCounter = 0;
        main.controllerInUse = false;

        // Hides every cursor and selector sprite of the activity during touch scrolling.
        main.mainCursorSprite.setVisible(false);

        main.allSoftwareCursorSprite.setVisible(false);

        main.subCursorSprite.setVisible(false);
        main.bottomSelectorSprite.setVisible(false);
        main.topSelectorSprite.setVisible(false);

        main.selectorFrame.setVisible(false);

        main.selectionHighlight.setVisible(false);

        int i = 0;
        while (i < 6) {
            ((MenuTileSprite) tiles.get(i)).setScaleCenter(43.0f, 43.0f);
            ((MenuTileSprite) tiles.get(i)).setScale(1.0f);

            i++;
        }

        // Action prompts are hidden first and then re-shown per mode. Grid modes get Back, and
        // 0x66 also gets Save. Row modes get an OK prompt dimmed to 30% alpha. Other states show
        // no prompt.
        main.hidePrimaryAction();
        main.hideBackAction();
        main.hideSaveAction();

        if (MainActivity.menuState != 0x64 && MainActivity.menuState != 0x68 && MainActivity.menuState != 0x67) {
            if (MainActivity.menuState == 0x65 || MainActivity.menuState == 0x66) {
                main.showBackAction();

                if (MainActivity.menuState == 0x66) {
                    main.showSaveAction("Save");
                }
                return;
            }

            return;
        }

        main.showPrimaryAction("OK");
        main.primaryActionLabel.setAlpha(0.3f);
        main.touchControllerASprite.setAlpha(0.3f);

    }
}
