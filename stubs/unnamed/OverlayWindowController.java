// Stand-in for a Play Core internal; declarations only.
package unnamed;

public final class OverlayWindowController {
    public Object delegate;
}
