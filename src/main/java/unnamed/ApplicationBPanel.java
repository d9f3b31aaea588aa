package unnamed;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ph.quaritia.nxlauncher.ApplicationActivity;

/**
 * The B ("Back") panel of the app-options screen. Releasing a press on it goes back home, as B
 * does.
 */
public final class ApplicationBPanel extends ApplicationAPanel {
    public ApplicationBPanel(final ApplicationScreenInitializer host, final VertexBufferObjectManager vertexBufferObjectManager, final Scene scene) {
        super(host, vertexBufferObjectManager, scene);
    }

    @Override
    protected void highlight(final boolean on) {
        this.host.activity.setBPanelHighlight(on);
    }

    @Override
    protected void act() {
        ApplicationActivity.handleBackPressed(this.host.activity);
    }
}
