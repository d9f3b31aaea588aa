// Stand-in for a Material tint entry, renamed.
package unnamed;

public final class TintItem {
    public TintState tintState;
}
