package unnamed;

// Stand-in for AppCompat's AppCompatDelegateImpl.PanelFeatureState, renamed.
public final class MenuPanel {
    public int featureId;
    public MenuModel menu;
}
