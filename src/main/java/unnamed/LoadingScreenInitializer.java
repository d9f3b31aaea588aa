/*
 * Builds the user-selection screen of the loading activity when a timer fires, storing each new
 * entity in a field of the activity and attaching it to the activity's scene. Later steps read the
 * sizes and positions of entities made earlier, so the order of the steps matters. The avatar
 * image comes from the app's private images directory when present and from a bundled asset
 * otherwise. Optional colour overrides from three activity lists then restyle the cursor, texts
 * and lines, and the last step registers a repeating one-second timer.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

import ph.quaritia.nxlauncher.LoadingActivity;

public final class LoadingScreenInitializer implements ITimerCallback
{
    /**
     * Every entity built here is stored on this activity or attached to its scene, so the
     * activity's fields must be ready before the timer fires.
     */
    public final LoadingActivity activity;
    
    @Override
    public final void onTimePassed(final TimerHandler timerHandler) {
        // Removes the timer that called this method from the engine, so the build does not run
        // again when that timer repeats.
        LoadingActivity.getActivityEngine(activity).unregisterUpdateHandler(timerHandler);
        // The overlay is 402 tall on a 1280 by 720 layout; the next line puts its y at 720 - 402 =
        // 318, so it fills the last 402 units.
        this.activity.overlayRectangle = new Rectangle(0.0f, 0.0f, 1280.0f, 402.0f, activity.getVertexBufferObjectManager());
        this.activity.overlayRectangle.setY(720.0f - this.activity.overlayRectangle.getHeight());
        this.activity.overlayRectangle.setColor(0.2745f, 0.2745f, 0.2745f);
        this.activity.scene.attachChild(this.activity.overlayRectangle);
        // The dimmer spans the whole 1280 by 720 scene at 0.6 alpha and is attached after the
        // overlay.
        final Rectangle dimmer = new Rectangle(0.0f, 0.0f, 1280.0f, 720.0f, this.activity.getVertexBufferObjectManager());
        dimmer.setColor(0.1372f, 0.1647f, 0.1961f, 0.6f);
        this.activity.scene.attachChild(dimmer);
        this.activity.controllerStatusSprite = new TiledSprite(55.0f, 668.0f, this.activity.controllerStatusRegion, this.activity.getVertexBufferObjectManager());
        this.activity.scene.attachChild(this.activity.controllerStatusSprite);
        // Both rules run from x 30 to 1250, at y 647 and 389, which are both inside the overlay's
        // range of 318 to 720.
        this.activity.topLine = new Line(30.0f, 647.0f, 1250.0f, 647.0f, 1.0f, activity.getVertexBufferObjectManager());
        this.activity.topLine.setColor(1.0f, 1.0f, 1.0f);
        this.activity.scene.attachChild(this.activity.topLine);
        this.activity.bottomLine = new Line(30.0f, 389.0f, 1250.0f, 389.0f, 1.0f, activity.getVertexBufferObjectManager());
        this.activity.bottomLine.setColor(1.0f, 1.0f, 1.0f);
        this.activity.scene.attachChild(this.activity.bottomLine);
        // Each panel starts hidden and is only shown and sized in the block further down; its end
        // pieces, icon and text are children, so they move with it.
        this.activity.leftPanel = new LeftControlPanel(this, this.activity.vertexBufferManager, this.activity.scene);
        this.activity.leftPanel.setVisible(false);
        this.activity.scene.attachChild(this.activity.leftPanel);
        // The top end piece starts with zero width at minus its region width, and the bottom piece
        // is moved to the panel's right edge once the width is known.
        this.activity.leftPanelTop = new Sprite(-this.activity.touchControllerSideLeftRegion.getWidth(), 0.0f, 0.0f, this.activity.touchControllerSideLeftRegion.getHeight(), this.activity.touchControllerSideLeftRegion, this.activity.vertexBufferManager);
        this.activity.leftPanel.attachChild(this.activity.leftPanelTop);
        this.activity.leftPanelBottom = new Sprite(0.0f, 0.0f, 0.0f, this.activity.touchControllerSideRightRegion.getHeight(), this.activity.touchControllerSideRightRegion, this.activity.vertexBufferManager);
        this.activity.leftPanel.attachChild(this.activity.leftPanelBottom);
        this.activity.leftPanelLabel = new Sprite(0.0f, 0.0f, this.activity.touchControllerARegion, this.activity.vertexBufferManager);
        // Centres the icon on the panel's height: y = (panel height - icon height) / 2.
        this.activity.leftPanelLabel.setY((this.activity.leftPanel.getHeight() - this.activity.leftPanelLabel.getHeight()) / 2.0f);
        this.activity.leftPanel.attachChild(this.activity.leftPanelLabel);
        // The text sits 10 units past the icon's width and is created with a capacity of 100
        // characters.
        this.activity.leftPanelLabelText = new Text(this.activity.leftPanelLabel.getWidth() + 10.0f, 13.0f, this.activity.titleFont, "", 100, new TextOptions(HorizontalAlign.LEFT), this.activity.vertexBufferManager);
        this.activity.leftPanel.attachChild(this.activity.leftPanelLabelText);
        this.activity.rightPanel = new RightControlPanel(this, this.activity.vertexBufferManager, this.activity.scene);
        this.activity.rightPanel.setVisible(false);
        this.activity.scene.attachChild(this.activity.rightPanel);
        this.activity.rightPanelTop = new Sprite(-this.activity.touchControllerSideLeftRegion.getWidth(), 0.0f, 0.0f, this.activity.touchControllerSideLeftRegion.getHeight(), this.activity.touchControllerSideLeftRegion, this.activity.vertexBufferManager);
        this.activity.rightPanel.attachChild(this.activity.rightPanelTop);
        this.activity.rightPanelBottom = new Sprite(0.0f, 0.0f, 0.0f, this.activity.touchControllerSideRightRegion.getHeight(), this.activity.touchControllerSideRightRegion, this.activity.vertexBufferManager);
        this.activity.rightPanel.attachChild(this.activity.rightPanelBottom);
        this.activity.rightPanelLabel = new Sprite(0.0f, 0.0f, this.activity.touchControllerBRegion, this.activity.vertexBufferManager);
        this.activity.rightPanelLabel.setY((this.activity.rightPanel.getHeight() - this.activity.rightPanelLabel.getHeight()) / 2.0f);
        this.activity.rightPanel.attachChild(this.activity.rightPanelLabel);
        this.activity.rightPanelLabelText = new Text(this.activity.rightPanelLabel.getWidth() + 10.0f, 13.0f, this.activity.titleFont, "", 100, new TextOptions(HorizontalAlign.LEFT), this.activity.vertexBufferManager);
        this.activity.rightPanel.attachChild(this.activity.rightPanelLabelText);
        // Always true here, because the panel was just created hidden; the block shows it with an
        // empty label, sets both end pieces to 21 wide and sets the panel width to icon width + 10
        // + text width.
        if (!this.activity.leftPanel.isVisible()) {
            this.activity.leftPanel.setVisible(true);
            this.activity.leftPanelLabelText.setText("");
            this.activity.leftPanelBottom.setWidth(21.0f);
            this.activity.leftPanelTop.setWidth(21.0f);
            this.activity.leftPanel.setWidth(this.activity.leftPanelLabel.getWidth() + 10.0f + this.activity.leftPanelLabelText.getWidth());
            // Right-aligns against 1240: x = 1240 - panel width - 21. For example, a 40-wide icon
            // with a text of width 0 gives a width of 50 and x = 1240 - 50 - 21 = 1169.
            this.activity.leftPanel.setX(1240.0f - this.activity.leftPanel.getWidth() - this.activity.leftPanelTop.getWidth());
            this.activity.leftPanelBottom.setX(this.activity.leftPanel.getWidth());
            // The panel is registered for touches only after it is visible and sized.
            this.activity.scene.registerTouchArea(this.activity.leftPanel);
            this.activity.tintLeftPanel(false);
        }
        if (!this.activity.rightPanel.isVisible()) {
            this.activity.rightPanel.setVisible(true);
            // The right panel is labelled Back, so its width includes the measured width of that
            // text.
            this.activity.rightPanelLabelText.setText("Back");
            this.activity.rightPanelBottom.setWidth(21.0f);
            this.activity.rightPanelTop.setWidth(21.0f);
            this.activity.rightPanel.setWidth(this.activity.rightPanelLabel.getWidth() + 10.0f + this.activity.rightPanelLabelText.getWidth());
            // When the left panel ended up 0 wide, the rightPanelTop width is left out of the
            // offset. Otherwise, for example, with a left panel of 50, end pieces of 21 and a
            // right panel of 90: x = 1240 - 50 - 21 - 90 - 21 - 21 = 1037, to the left of the left
            // panel.
            if (this.activity.leftPanel.getWidth() == 0.0f) {
                this.activity.rightPanel.setX(1240.0f - this.activity.leftPanel.getWidth() - this.activity.leftPanelTop.getWidth() - this.activity.rightPanel.getWidth() - this.activity.rightPanelBottom.getWidth());
            }
            else {
                this.activity.rightPanel.setX(1240.0f - this.activity.leftPanel.getWidth() - this.activity.leftPanelTop.getWidth() - this.activity.rightPanel.getWidth() - this.activity.rightPanelTop.getWidth() - this.activity.rightPanelBottom.getWidth());
            }
            this.activity.rightPanelBottom.setX(this.activity.rightPanel.getWidth());
            this.activity.scene.registerTouchArea(this.activity.rightPanel);
            this.activity.tintRightPanel(false);
            // Logs the five widths used in the position formula at error level under the tag
            // ShowControllerB.
            Log.e("ShowControllerB", this.activity.leftPanel.getWidth() + ", " + this.activity.leftPanelTop.getWidth() + ", " + this.activity.rightPanel.getWidth() + ", " + this.activity.rightPanelTop.getWidth() + ", " + this.activity.rightPanelBottom.getWidth());
        }
        final AvatarFrame avatarFrame = new AvatarFrame(this, this.activity.getVertexBufferObjectManager(), this.activity.scene);
        // Centres the frame horizontally at (1280 - frame width) / 2 and puts its y 106 past the
        // overlay's y, which is 318 + 106 = 424.
        avatarFrame.setPosition((1280.0f - avatarFrame.getWidth()) / 2.0f, this.activity.overlayRectangle.getY() + 106.0f);
        avatarFrame.setColor(1.0f, 1.0f, 1.0f);
        this.activity.scene.attachChild(avatarFrame);
        this.activity.scene.registerTouchArea(avatarFrame);
        // An empty base path makes avatar.png resolve at the root of the assets.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        try {
            // Unloads the atlas from an earlier build before the field points to a new one.
            if (this.activity.secondaryTextureAtlas != null) {
                this.activity.secondaryTextureAtlas.unload();
            }
            // The avatar file lives in the app-private images directory, and if it does not exist
            // the bundled avatar.png asset is used instead.
            final File dir = new ContextWrapper(this.activity.getApplicationContext()).getDir("images", Context.MODE_PRIVATE);
            final File file = new File(dir, "avatar");
            this.activity.secondaryTextureAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
            TextureRegion avatarRegion;
            if (file.exists()) {
                final FileBitmapTextureAtlasSource avatarSource = FileBitmapTextureAtlasSource.create(file);
                avatarRegion = TextureRegionFactory.createFromSource(this.activity.secondaryTextureAtlas, avatarSource, 0, 0, false);
            }
            else {
                avatarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.activity.secondaryTextureAtlas, this.activity, "avatar.png");
            }
            try {
                // BlackPawn packing uses a border spacing, source spacing and padding of 1; if the
                // build fails it is only logged through Debug, and the code goes on to swap the
                // sprite.
                this.activity.secondaryTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));
                this.activity.secondaryTextureAtlas.load();
            }
            catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                Debug.e(e);
            }
            avatarFrame.detachChild(this.activity.avatarSprite);
            // The field is reassigned inside the attach call, so activity.avatarSprite names the
            // 140 by 140 sprite now shown in this frame.
            avatarFrame.attachChild(this.activity.avatarSprite = new Sprite(0.0f, 0.0f, 140.0f, 140.0f, avatarRegion, this.activity.vertexBufferManager));
        }
        catch (Exception ex) {
            // Any failure while loading the avatar is printed, and the rest of the screen is still
            // built.
            ex.printStackTrace();
        }
        final Rectangle nameplate = new Rectangle(0.0f, 0.0f, 140.0f, 48.0f, this.activity.getVertexBufferObjectManager());
        // The 140 by 48 name plate is centred horizontally and starts where the avatar frame ends,
        // at frame y + frame height.
        nameplate.setPosition((1280.0f - nameplate.getWidth()) / 2.0f, avatarFrame.getY() + avatarFrame.getHeight());
        nameplate.setColor(0.4666f, 0.4666f, 0.4666f);
        this.activity.scene.attachChild(nameplate);
        // Shows the activity's username with room for 20 characters, centred in the plate on each
        // axis by (plate size - text size) / 2.
        this.activity.hintText = new Text(0.0f, 0.0f, this.activity.smallFont, this.activity.username, 20, new TextOptions(HorizontalAlign.CENTER), this.activity.getVertexBufferObjectManager());
        this.activity.hintText.setColor(1.0f, 1.0f, 1.0f);
        this.activity.hintText.setPosition((nameplate.getWidth() - this.activity.hintText.getWidth()) / 2.0f, (nameplate.getHeight() - this.activity.hintText.getHeight()) / 2.0f);
        nameplate.attachChild(this.activity.hintText);
        this.activity.statusText = new Text(0.0f, 0.0f, this.activity.primaryFont, "Select a user.", 100, new TextOptions(HorizontalAlign.CENTER), this.activity.getVertexBufferObjectManager());
        this.activity.statusText.setColor(1.0f, 1.0f, 1.0f);
        // The status line sits at x 55 and 23 units past the overlay's y, which is 318 + 23 = 341.
        this.activity.statusText.setPosition(55.0f, this.activity.overlayRectangle.getY() + 23.0f);
        this.activity.scene.attachChild(this.activity.statusText);
        this.activity.selectorSprite = new Sprite(0.0f, 0.0f, this.activity.userCursorRegion, this.activity.getVertexBufferObjectManager());
        this.activity.scene.attachChild(this.activity.selectorSprite);
        // Offsets the cursor by 7 on each axis from the frame's position so that it surrounds the
        // avatar.
        this.activity.selectorSprite.setPosition(avatarFrame.getX() - 7.0f, avatarFrame.getY() - 7.0f);
        // Each list holds a flag at index 0, and only a flag of exactly 1.0 reads indices 1 to 4
        // as red, green, blue and alpha, so each list needs at least one entry and five when the
        // flag is set.
        final ArrayList<Float> lineColors = activity.lineColors;
        final ArrayList<Float> fontColors = activity.fontColors;
        final ArrayList<Float> selectorColors = activity.selectorColors;
        // The first entry flags whether a custom color follows (1.0) or the default pulsing is used
        if ((float)selectorColors.get(0) == 1.0f) {
            // A custom colour first clears any running modifiers, so a pulse can no longer
            // overwrite the fixed colour.
            this.activity.selectorSprite.clearEntityModifiers();
            this.activity.selectorSprite.setColor((float)selectorColors.get(1), (float)selectorColors.get(2), (float)selectorColors.get(3), (float)selectorColors.get(4));
        }
        else {
            // Without an override the cursor pulses forever: over 0.5 s red falls from 1.0 to
            // 0.1372 and green from 1.0 to 0.6353 while blue stays at 1.0, and the second 0.5 s
            // reverses this, giving one full cycle each second.
            this.activity.selectorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[] { new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f) })));
        }
        if ((float)fontColors.get(0) == 1.0f) {
            // The font colour goes to both panel icons, both panel texts, the status and name
            // texts and the controller status sprite.
            this.activity.leftPanelLabel.setColor((float)fontColors.get(1), (float)fontColors.get(2), (float)fontColors.get(3), (float)fontColors.get(4));
            this.activity.rightPanelLabel.setColor((float)fontColors.get(1), (float)fontColors.get(2), (float)fontColors.get(3), (float)fontColors.get(4));
            this.activity.leftPanelLabelText.setColor((float)fontColors.get(1), (float)fontColors.get(2), (float)fontColors.get(3), (float)fontColors.get(4));
            this.activity.rightPanelLabelText.setColor((float)fontColors.get(1), (float)fontColors.get(2), (float)fontColors.get(3), (float)fontColors.get(4));
            this.activity.statusText.setColor((float)fontColors.get(1), (float)fontColors.get(2), (float)fontColors.get(3), (float)fontColors.get(4));
            this.activity.hintText.setColor((float)fontColors.get(1), (float)fontColors.get(2), (float)fontColors.get(3), (float)fontColors.get(4));
            this.activity.controllerStatusSprite.setColor((float)fontColors.get(1), (float)fontColors.get(2), (float)fontColors.get(3), (float)fontColors.get(4));
        }
        if ((float)lineColors.get(0) == 1.0f) {
            // The line override replaces the white set earlier on both rules.
            this.activity.topLine.setColor((float)lineColors.get(1), (float)lineColors.get(2), (float)lineColors.get(3), (float)lineColors.get(4));
            this.activity.bottomLine.setColor((float)lineColors.get(1), (float)lineColors.get(2), (float)lineColors.get(3), (float)lineColors.get(4));
        }
        LoadingActivity.updateLockTimer(activity);
        // Registers on the scene a timer that repeats every second and calls a Dispatcher built
        // with this object and code 7.
        this.activity.scene.registerUpdateHandler(new TimerHandler(1.0f, true, new Dispatcher(this, 7)));
    }
    
    public LoadingScreenInitializer(final LoadingActivity activity) {
        this.activity = activity;
    }
}
