// Stand-in for an AndroidX internal; declarations only.
package unnamed;

public final class StateOwner {
    public final StateRegistry registry = new StateRegistry();
}
