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

/**
 * Timer callback that builds the application detail screen on the activity and stores each entity
 * in an activity field so other code can reach it later.
 */
public final class ApplicationScreenInitializer implements ITimerCallback {
    public final ApplicationActivity activity;

    public ApplicationScreenInitializer(ApplicationActivity activity) {
        this.activity = activity;
    }

    // Builds the application detail screen once, then starts a repeating one-second timer.
    @Override
    public final void onTimePassed(TimerHandler timerHandler) {
        ApplicationActivity applicationActivity = this.activity;
        // Unregistering first makes this body run only once, because every later fire would
        // rebuild and re-attach all entities. It removes itself from the engine, while the new
        // timer at the end goes on the scene.
        ApplicationActivity.getEngine(applicationActivity).unregisterUpdateHandler(timerHandler);
        applicationActivity.backgroundRect = new Rectangle(120.0f, 0.0f, 1040.0f, 720.0f, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.backgroundRect.setColor(0.2745f, 0.2745f, 0.2745f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.backgroundRect);
        applicationActivity.controllerStatusSprite = new TiledSprite(175.0f, 668.0f, applicationActivity.controllerStatusRegion, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.scene.attachChild(applicationActivity.controllerStatusSprite);
        applicationActivity.borderLineTop = new Line(150.0f, 647.0f, 1130.0f, 647.0f, 1.0f, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.borderLineTop.setColor(1.0f, 1.0f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.borderLineTop);
        applicationActivity.borderLineBottom = new Line(150.0f, 87.0f, 1130.0f, 87.0f, 1.0f, applicationActivity.getVertexBufferObjectManager());
        applicationActivity.borderLineBottom.setColor(1.0f, 1.0f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.borderLineBottom);
        applicationActivity.labelText = new Text(0.0f, 0.0f, applicationActivity.largeFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.labelText.setText(String.valueOf(applicationActivity.appLabel));
        // Centres the label across the 1280-wide screen and within the 87-high strip below the
        // bottom border line; a 400-wide label lands at x = 440.
        applicationActivity.labelText.setPosition((1280.0f - applicationActivity.labelText.getWidth()) / 2.0f, (87.0f - applicationActivity.labelText.getHeight()) / 2.0f);
        applicationActivity.scene.attachChild(applicationActivity.labelText);
        applicationActivity.detailText = new Text(0.0f, 0.0f, applicationActivity.smallFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.detailText.setText("Version: ".concat(String.valueOf(applicationActivity.versionName)));
        applicationActivity.detailText.setPosition((1280.0f - applicationActivity.detailText.getWidth()) / 2.0f, 385.0f);
        applicationActivity.scene.attachChild(applicationActivity.detailText);
        applicationActivity.iconPickerButton = new PickerButton(this, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.iconPickerButton.setVisible(true);
        applicationActivity.iconPickerButton.setColor(0.2745f, 0.2745f, 0.2745f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.iconPickerButton);
        applicationActivity.scene.registerTouchArea(applicationActivity.iconPickerButton);
        applicationActivity.hintTextA = new Text(0.0f, 0.0f, applicationActivity.mediumFont, "Change Application Icon", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        // The hint is a child of the button, so this position is local to the button and centres
        // the text inside it.
        applicationActivity.hintTextA.setPosition((applicationActivity.iconPickerButton.getWidth() - applicationActivity.hintTextA.getWidth()) / 2.0f, (applicationActivity.iconPickerButton.getHeight() - applicationActivity.hintTextA.getHeight()) / 2.0f);
        applicationActivity.iconPickerButton.attachChild(applicationActivity.hintTextA);
        // Placed 10 below the bottom of the icon picker button, so that button must already have
        // its final position here.
        applicationActivity.settingsButton = new SettingsButton(this, applicationActivity.iconPickerButton.getY() + applicationActivity.iconPickerButton.getHeight() + 10.0f, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.settingsButton.setVisible(true);
        applicationActivity.settingsButton.setColor(0.2745f, 0.2745f, 0.2745f, 1.0f);
        applicationActivity.scene.attachChild(applicationActivity.settingsButton);
        applicationActivity.scene.registerTouchArea(applicationActivity.settingsButton);
        applicationActivity.hintTextB = new Text(0.0f, 0.0f, applicationActivity.mediumFont, "Application Details", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.hintTextB.setPosition((applicationActivity.settingsButton.getWidth() - applicationActivity.hintTextB.getWidth()) / 2.0f, (applicationActivity.settingsButton.getHeight() - applicationActivity.hintTextB.getHeight()) / 2.0f);
        applicationActivity.settingsButton.attachChild(applicationActivity.hintTextB);
        applicationActivity.optionsIconSprite = new ApplicationAPanel(this, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.optionsIconSprite.setVisible(false);
        applicationActivity.scene.attachChild(applicationActivity.optionsIconSprite);
        // Left cap sits at minus its own width, just outside the panel's left edge. It starts 0
        // wide and gets its width only when the panel is shown below.
        applicationActivity.optionsIconB = new Sprite(-applicationActivity.touchControllerSideLeftRegion.getWidth(), 0.0f, 0.0f, applicationActivity.touchControllerSideLeftRegion.getHeight(), applicationActivity.touchControllerSideLeftRegion, applicationActivity.vertexBufferManager);
        applicationActivity.optionsIconSprite.attachChild(applicationActivity.optionsIconB);
        applicationActivity.optionsIconC = new Sprite(0.0f, 0.0f, 0.0f, applicationActivity.touchControllerSideRightRegion.getHeight(), applicationActivity.touchControllerSideRightRegion, applicationActivity.vertexBufferManager);
        applicationActivity.optionsIconSprite.attachChild(applicationActivity.optionsIconC);
        applicationActivity.settingsCursorSprite = new Sprite(0.0f, 0.0f, applicationActivity.touchControllerARegion, applicationActivity.vertexBufferManager);
        // Centres the icon vertically, using the panel height known at this point.
        applicationActivity.settingsCursorSprite.setY((applicationActivity.optionsIconSprite.getHeight() - applicationActivity.settingsCursorSprite.getHeight()) / 2.0f);
        applicationActivity.optionsIconSprite.attachChild(applicationActivity.settingsCursorSprite);
        applicationActivity.titleText = new Text(applicationActivity.settingsCursorSprite.getWidth() + 10.0f, 13.0f, applicationActivity.mediumFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.optionsIconSprite.attachChild(applicationActivity.titleText);
        applicationActivity.settingsIconA = new ApplicationBPanel(this, applicationActivity.vertexBufferManager, applicationActivity.scene);
        applicationActivity.settingsIconA.setVisible(false);
        applicationActivity.scene.attachChild(applicationActivity.settingsIconA);
        applicationActivity.settingsIconB = new Sprite(-applicationActivity.touchControllerSideLeftRegion.getWidth(), 0.0f, 0.0f, applicationActivity.touchControllerSideLeftRegion.getHeight(), applicationActivity.touchControllerSideLeftRegion, applicationActivity.vertexBufferManager);
        applicationActivity.settingsIconA.attachChild(applicationActivity.settingsIconB);
        applicationActivity.settingsIconC = new Sprite(0.0f, 0.0f, 0.0f, applicationActivity.touchControllerSideRightRegion.getHeight(), applicationActivity.touchControllerSideRightRegion, applicationActivity.vertexBufferManager);
        applicationActivity.settingsIconA.attachChild(applicationActivity.settingsIconC);
        applicationActivity.selectorFrameSprite = new Sprite(0.0f, 0.0f, applicationActivity.touchControllerBRegion, applicationActivity.vertexBufferManager);
        applicationActivity.selectorFrameSprite.setY((applicationActivity.settingsIconA.getHeight() - applicationActivity.selectorFrameSprite.getHeight()) / 2.0f);
        applicationActivity.settingsIconA.attachChild(applicationActivity.selectorFrameSprite);
        applicationActivity.subtitleText = new Text(applicationActivity.selectorFrameSprite.getWidth() + 10.0f, 13.0f, applicationActivity.mediumFont, "", 100, new TextOptions(HorizontalAlign.LEFT), applicationActivity.vertexBufferManager);
        applicationActivity.settingsIconA.attachChild(applicationActivity.subtitleText);
        applicationActivity.selectorSprite = new Sprite(0.0f, 0.0f, applicationActivity.settingsCursorRegion, applicationActivity.getVertexBufferObjectManager());
        // Cursor sits 5 px up and to the left of the picker button. The loop fades from white to
        // (0.1372, 0.6353, 1.0) and back, 0.5 s each way, repeating every second.
        applicationActivity.selectorSprite.setPosition(applicationActivity.iconPickerButton.getX() - 5.0f, applicationActivity.iconPickerButton.getY() - 5.0f);
        applicationActivity.scene.attachChild(applicationActivity.selectorSprite);
        applicationActivity.selectorSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new IEntityModifier[]{new ColorModifier(0.5f, 1.0f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f), new ColorModifier(0.5f, 0.1372f, 1.0f, 0.6353f, 1.0f, 1.0f, 1.0f)})));
        // Both panels were just created hidden, so this guard decides whether the sizing and touch
        // registration below run on this path.
        if (!applicationActivity.optionsIconSprite.isVisible()) {
            applicationActivity.optionsIconSprite.setVisible(true);
            applicationActivity.titleText.setText("OK");
            applicationActivity.optionsIconC.setWidth(21.0f);
            applicationActivity.optionsIconB.setWidth(21.0f);
            // Panel width is the icon width, a 10 px gap and the text width; the two 21 px caps
            // lie outside it.
            applicationActivity.optionsIconSprite.setWidth(applicationActivity.settingsCursorSprite.getWidth() + 10.0f + applicationActivity.titleText.getWidth());
            // Puts the right cap's outer edge at 1240 - 120 = 1120. With a panel width of 100: x =
            // 999, left cap from 978, right cap from 1099 to 1120.
            applicationActivity.optionsIconSprite.setX(1240.0f - applicationActivity.optionsIconSprite.getWidth() - applicationActivity.optionsIconB.getWidth() - 120.0f);
            applicationActivity.optionsIconC.setX(applicationActivity.optionsIconSprite.getWidth());
            applicationActivity.scene.registerTouchArea(applicationActivity.optionsIconSprite);
            applicationActivity.setPanelHighlight(false);
        }
        if (!applicationActivity.settingsIconA.isVisible()) {
            applicationActivity.settingsIconA.setVisible(true);
            applicationActivity.subtitleText.setText("Back");
            applicationActivity.settingsIconC.setWidth(21.0f);
            applicationActivity.settingsIconB.setWidth(21.0f);
            applicationActivity.settingsIconA.setWidth(applicationActivity.selectorFrameSprite.getWidth() + 10.0f + applicationActivity.subtitleText.getWidth());
            // Places the "Back" panel to the left of the "OK" panel.
            if (applicationActivity.optionsIconSprite.getWidth() == 0.0f) {
                applicationActivity.settingsIconA.setX(1240.0f - applicationActivity.optionsIconSprite.getWidth() - applicationActivity.optionsIconB.getWidth() - applicationActivity.settingsIconA.getWidth() - applicationActivity.settingsIconC.getWidth() - 120.0f);
            } else {
                applicationActivity.settingsIconA.setX(1240.0f - applicationActivity.optionsIconSprite.getWidth() - applicationActivity.optionsIconB.getWidth() - applicationActivity.settingsIconA.getWidth() - applicationActivity.settingsIconB.getWidth() - applicationActivity.settingsIconC.getWidth() - 120.0f);
            }
            // Cap x is in the panel's local coordinates, so its own width puts it flush with the
            // panel's right edge.
            applicationActivity.settingsIconC.setX(applicationActivity.settingsIconA.getWidth());
            applicationActivity.scene.registerTouchArea(applicationActivity.settingsIconA);
            applicationActivity.setSettingsHighlight(false);
            Log.e("ShowControllerB", applicationActivity.optionsIconSprite.getWidth() + ", " + applicationActivity.optionsIconB.getWidth() + ", " + applicationActivity.settingsIconA.getWidth() + ", " + applicationActivity.settingsIconB.getWidth() + ", " + applicationActivity.settingsIconC.getWidth());
        }
        applicationActivity.loadAppIcon(applicationActivity.appLocation);
        applicationActivity.applyColorModifiers();
        ApplicationActivity.updateControllerStatus(applicationActivity);
        // Repeats every second for as long as it stays registered on the scene.
        TimerHandler repeatingTimer = new TimerHandler(1.0f, true, new Dispatcher(this, 4));
        applicationActivity.scene.registerUpdateHandler(repeatingTimer);
    }
}
