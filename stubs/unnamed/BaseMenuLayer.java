// Stand-in for a library base class whose subclasses only pass their source on, renamed.
package unnamed;

public abstract class BaseMenuLayer {
    public BaseMenuLayer(Object source) {
    }
}
