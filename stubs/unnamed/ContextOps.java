// Stand-in for the Kotlin coroutine context element helpers (get, plus, minusKey), renamed.
package unnamed;

public abstract class ContextOps {
    public static ElementContext find(ContextElement element, ElementKey key) {
        return null;
    }

    public static ElementContext combine(ContextElement element, ElementContext context) {
        return null;
    }

    public static ContextElement remove(ContextElement element, ElementKey key) {
        return null;
    }
}
