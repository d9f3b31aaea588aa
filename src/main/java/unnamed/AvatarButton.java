package unnamed;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.MainActivity;

/**
 * The avatar at the top left, 60 px square inside the 70 px top selector at 55,30. A tap selects
 * it (state 104), and a tap on the selected avatar plays the user sound, as A does.
 */
public final class AvatarButton extends PanelEntity {
    public final MainActivity activity;

    public AvatarButton(MainActivity activity, VertexBufferObjectManager vertexBufferObjectManager, Scene scene) {
        super(60.0f, 35.0f, 60.0f, 60.0f, vertexBufferObjectManager, scene);
        this.activity = activity;
    }

    @Override
    public final void handleTouch(TouchEvent touchEvent, int action) {
        if (action != 103) {
            return;
        }
        activity.controllerInUse = false;
        activity.idleCounter = 0;
        activity.inputSource = 100001;
        if (activity.topSelectorSprite.isVisible() && activity.topSelectorSprite.collidesWith(this)) {
            if (MainActivity.soundEffectsEnabled) {
                MainActivity.userSound.play();
            }
        } else {
            MainActivity.menuState = 104;
            activity.topSelectorSprite.setVisible(true);
            activity.handleConfirm();
        }
    }
}
