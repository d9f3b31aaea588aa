package unnamed;

// Stand-in for a library owner of a panel that updates, renamed.
public final class PanelHost {
    public Panel panel;

    public interface Panel {
        void update();
    }
}
