/*
 * Lays out an application's detail screen on an AndEngine scene when a timer fires, storing each
 * entity it creates in fields of the ApplicationActivity it holds so other code can reach them.
 * The build runs in a set order: background, status sprite, border lines, title and version text,
 * two touchable buttons with centered labels, the two hint panels and a pulsing selector. Several
 * positions are computed from sizes of entities made earlier, so reordering steps changes the
 * layout. It ends by loading the icon, applying colors, refreshing the controller status and
 * registering a repeating one-second timer.
 */
package unnamed;

import android.util.Log;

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
import org.andengine.util.HorizontalAlign;

import ph.quaritia.nxlauncher.ApplicationActivity;

public final class ApplicationScreenInitializer implements ITimerCallback {
    /**
     * Activity whose scene, fonts, regions and entity fields this callback reads and fills.
     */
    public final ApplicationActivity activity;

    public ApplicationScreenInitializer(ApplicationActivity activity) {
        this.activity = activity;
    }

    // Builds the application detail screen once, then starts a repeating one-second timer.
    @Override
    public final void onTimePassed(TimerHandler timerHandler) {
        ApplicationActivity applicationActivity = this.activity;
        // Unregisters the timer that triggered this call, so this build runs only once.
        ApplicationActivity.getEngine(applicationActivity).unregisterUpdateHandler(timerHandler);
        // Starts at x 120 with width 1040, leaving equal 120-pixel margins on the 1280-wide layout
        // the centering math below assumes (120 + 1040 + 120 = 1280).
        applicationActivity.backgroundRect = new Rectangle(120.0f, 0.0f, 1040.0f, 720.0f, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.backgroundRect.setColor(0.2745f, 0.2745f, 0.2745f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.backgroundRect);
        applicationActivity.controllerStatusSprite = new TiledSprite(175.0f, 668.0f, applicationActivity.controllerStatusRegion, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.scene.attachChild(applicationActivity.controllerStatusSprite);
        // Both border lines span x 150 to 1130, 30 pixels inside the background on each side, at
        // heights 647 and 87.
        applicationActivity.borderLineTop = new Line(150.0f, 647.0f, 1130.0f, 647.0f, 1.0f, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.borderLineTop.setColor(1.0f, 1.0f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.borderLineTop);
        applicationActivity.borderLineBottom = new Line(150.0f, 87.0f, 1130.0f, 87.0f, 1.0f, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.borderLineBottom.setColor(1.0f, 1.0f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.borderLineBottom);
        // The Text is sized for at most 100 characters, so the label set below must fit in that.
        applicationActivity.labelText = new Text(0.0f, 0.0f, applicationActivity.largeFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.labelText.setText(String.valueOf(applicationActivity.appLabel));
        // Centers the title across 1280 and within the 87-pixel band next to the lower line; for
        // example, a 300-wide, 40-high label lands at (490, 23.5).
        applicationActivity.labelText.setPosition((1280.0f - applicationActivity.labelText.getWidth()) / 2.0f, (87.0f - applicationActivity.labelText.getHeight()) / 2.0f);
        applicationActivity.scene.attachChild(applicationActivity.labelText);
        applicationActivity.detailText = new Text(0.0f, 0.0f, applicationActivity.smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.detailText.setText("Version: ".concat(String.valueOf(applicationActivity.versionName)));
        applicationActivity.detailText.setPosition((1280.0f - applicationActivity.detailText.getWidth()) / 2.0f, 385.0f);
        applicationActivity.scene.attachChild(applicationActivity.detailText);
        // The button receives this initializer, the buffer manager and the scene, and its position
        // is set inside its own constructor.
        applicationActivity.iconPickerButton = new PickerButton(this, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.iconPickerButton.setVisible(true);
        applicationActivity.iconPickerButton.setColor(0.2745f, 0.2745f, 0.2745f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.iconPickerButton);
        applicationActivity.scene.registerTouchArea(applicationActivity.iconPickerButton);
        applicationActivity.pickerButtonLabel = new Text(0.0f, 0.0f, applicationActivity.mediumFont, "Change Application Icon", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        // The label is a child of the button, so its coordinates are relative to the button and
        // this centers it within the button.
        applicationActivity.pickerButtonLabel.setPosition((applicationActivity.iconPickerButton.getWidth() - applicationActivity.pickerButtonLabel.getWidth()) / 2.0f, (applicationActivity.iconPickerButton.getHeight() - applicationActivity.pickerButtonLabel.getHeight()) / 2.0f);
        applicationActivity.iconPickerButton.attachChild(applicationActivity.pickerButtonLabel);
        // Placed 10 pixels past the picker button's far edge, so the picker button must exist and
        // be positioned before this line.
        applicationActivity.settingsButton = new SettingsButton(this, applicationActivity.iconPickerButton.getY() + applicationActivity.iconPickerButton.getHeight() + 10.0f, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.settingsButton.setVisible(true);
        applicationActivity.settingsButton.setColor(0.2745f, 0.2745f, 0.2745f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.settingsButton);
        applicationActivity.scene.registerTouchArea(applicationActivity.settingsButton);
        applicationActivity.settingsButtonLabel = new Text(0.0f, 0.0f, applicationActivity.mediumFont, "Application Details", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.settingsButtonLabel.setPosition((applicationActivity.settingsButton.getWidth() - applicationActivity.settingsButtonLabel.getWidth()) / 2.0f, (applicationActivity.settingsButton.getHeight() - applicationActivity.settingsButtonLabel.getHeight()) / 2.0f);
        applicationActivity.settingsButton.attachChild(applicationActivity.settingsButtonLabel);
        // Both hint panels start hidden; the visibility checks further down then show and size
        // them.
        applicationActivity.aPanel = new ApplicationAPanel(this, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.aPanel.setVisible(false);
        applicationActivity.scene.attachChild(applicationActivity.aPanel);
        // Cap sprites start with width 0 and get their real width of 21 only when the panel is
        // shown. The left cap sits at minus the region's width, just before the panel's origin.
        applicationActivity.aPanelLeftSide = new Sprite(-applicationActivity.touchControllerSideLeftRegion.getWidth(), 0.0f, 0.0f, applicationActivity.touchControllerSideLeftRegion.getHeight(), applicationActivity.touchControllerSideLeftRegion, applicationActivity.vertexBufferManager);
        applicationActivity.aPanel.attachChild(applicationActivity.aPanelLeftSide);
        applicationActivity.aPanelRightSide = new Sprite(0.0f, 0.0f, 0.0f, applicationActivity.touchControllerSideRightRegion.getHeight(), applicationActivity.touchControllerSideRightRegion, applicationActivity.vertexBufferManager);
        applicationActivity.aPanel.attachChild(applicationActivity.aPanelRightSide);
        applicationActivity.aPanelIcon = new Sprite(0.0f, 0.0f, applicationActivity.touchControllerARegion, applicationActivity.vertexBufferManager);
        applicationActivity.aPanelIcon.setY((applicationActivity.aPanel.getHeight() - applicationActivity.aPanelIcon.getHeight()) / 2.0f);
        applicationActivity.aPanel.attachChild(applicationActivity.aPanelIcon);
        // The label starts 10 pixels past the icon, matching the 10-pixel gap used in the panel
        // width formula.
        applicationActivity.aPanelLabel = new Text(applicationActivity.aPanelIcon.getWidth() + 10.0f, 13.0f, applicationActivity.mediumFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.aPanel.attachChild(applicationActivity.aPanelLabel);
        applicationActivity.bPanel = new ApplicationBPanel(this, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.bPanel.setVisible(false);
        applicationActivity.scene.attachChild(applicationActivity.bPanel);
        applicationActivity.bPanelLeftSide = new Sprite(-applicationActivity.touchControllerSideLeftRegion.getWidth(), 0.0f, 0.0f, applicationActivity.touchControllerSideLeftRegion.getHeight(), applicationActivity.touchControllerSideLeftRegion, applicationActivity.vertexBufferManager);
        applicationActivity.bPanel.attachChild(applicationActivity.bPanelLeftSide);
        applicationActivity.bPanelRightSide = new Sprite(0.0f, 0.0f, 0.0f, applicationActivity.touchControllerSideRightRegion.getHeight(), applicationActivity.touchControllerSideRightRegion, applicationActivity.vertexBufferManager);
        applicationActivity.bPanel.attachChild(applicationActivity.bPanelRightSide);
        applicationActivity.bPanelIcon = new Sprite(0.0f, 0.0f, applicationActivity.touchControllerBRegion, applicationActivity.vertexBufferManager);
        applicationActivity.bPanelIcon.setY((applicationActivity.bPanel.getHeight() - applicationActivity.bPanelIcon.getHeight()) / 2.0f);
        applicationActivity.bPanel.attachChild(applicationActivity.bPanelIcon);
        applicationActivity.bPanelLabel = new Text(applicationActivity.bPanelIcon.getWidth() + 10.0f, 13.0f, applicationActivity.mediumFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.bPanel.attachChild(applicationActivity.bPanelLabel);
        // The selector starts 5 pixels before the picker button on both axes, as a frame around
        // it.
        applicationActivity.selectorSprite = new Sprite(0.0f, 0.0f, applicationActivity.settingsCursorRegion, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.selectorSprite.setPosition(applicationActivity.iconPickerButton.getX() - 5.0f, applicationActivity.iconPickerButton.getY() - 5.0f);
        applicationActivity.scene.attachChild(applicationActivity.selectorSprite);
        // Loops two 0.5-second color fades: red 1 to 0.1372 and green 1 to 0.6353 with blue held
        // at 1, then back to white, a one-second pulse that never ends.
        applicationActivity.selectorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[]{new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f)})));
        // The panel was hidden just above, so on this build the branch always runs.
        if (!applicationActivity.aPanel.isVisible()) {
            applicationActivity.aPanel.setVisible(true);
            applicationActivity.aPanelLabel.setText("OK");
            applicationActivity.aPanelRightSide.setWidth(21.0f);
            applicationActivity.aPanelLeftSide.setWidth(21.0f);
            // The width covers icon, gap and label only; the 21-pixel caps lie outside it.
            applicationActivity.aPanel.setWidth(applicationActivity.aPanelIcon.getWidth() + 10.0f + applicationActivity.aPanelLabel.getWidth());
            // Right-aligns the panel with its caps; for example, a 40-wide icon and 30-wide label
            // give width 80 and x = 1240 − 80 − 21 − 120 = 1019.
            applicationActivity.aPanel.setX(1240.0f - applicationActivity.aPanel.getWidth() - applicationActivity.aPanelLeftSide.getWidth() - 120.0f);
            // The right cap is placed at the panel's width, so it must come after the width is
            // set.
            applicationActivity.aPanelRightSide.setX(applicationActivity.aPanel.getWidth());
            applicationActivity.scene.registerTouchArea(applicationActivity.aPanel);
            // Shows the panel unhighlighted by default.
            applicationActivity.setAPanelHighlight(false);
        }
        if (!applicationActivity.bPanel.isVisible()) {
            applicationActivity.bPanel.setVisible(true);
            applicationActivity.bPanelLabel.setText("Back");
            applicationActivity.bPanelRightSide.setWidth(21.0f);
            applicationActivity.bPanelLeftSide.setWidth(21.0f);
            // This width must be set before the X computation below, which subtracts it.
            applicationActivity.bPanel.setWidth(applicationActivity.bPanelIcon.getWidth() + 10.0f + applicationActivity.bPanelLabel.getWidth());
            // Places the "Back" panel to the left of the "OK" panel.
            if (applicationActivity.aPanel.getWidth() == 0.0f) {
                applicationActivity.bPanel.setX(1240.0f - applicationActivity.aPanel.getWidth() - applicationActivity.aPanelLeftSide.getWidth() - applicationActivity.bPanel.getWidth() - applicationActivity.bPanelRightSide.getWidth() - 120.0f);
            } else {
                // With A at width 80, B at width 100 and every cap 21, x = 1240 − 80 − 21 − 100 −
                // 21 − 21 − 120 = 877.
                applicationActivity.bPanel.setX(1240.0f - applicationActivity.aPanel.getWidth() - applicationActivity.aPanelLeftSide.getWidth() - applicationActivity.bPanel.getWidth() - applicationActivity.bPanelLeftSide.getWidth() - applicationActivity.bPanelRightSide.getWidth() - 120.0f);
            }
            applicationActivity.bPanelRightSide.setX(applicationActivity.bPanel.getWidth());
            applicationActivity.scene.registerTouchArea(applicationActivity.bPanel);
            applicationActivity.setBPanelHighlight(false);
            // Logs the widths used in the position math at error level under tag
            // "ShowControllerB".
            Log.e("ShowControllerB", applicationActivity.aPanel.getWidth() + ", " + applicationActivity.aPanelLeftSide.getWidth() + ", " + applicationActivity.bPanel.getWidth() + ", " + applicationActivity.bPanelLeftSide.getWidth() + ", " + applicationActivity.bPanelRightSide.getWidth());
        }
        // These three calls run last, once every entity above has been created and attached.
        applicationActivity.loadAppIcon(applicationActivity.appLocation);
        applicationActivity.applyColorModifiers();
        ApplicationActivity.updateControllerStatus(applicationActivity);
        // Repeats every 1.0 second for as long as it stays registered on the scene.
        TimerHandler repeatingTimer = new TimerHandler(1.0f, true, new Dispatcher(this, 4));
        applicationActivity.scene.registerUpdateHandler(repeatingTimer);
    }
}
