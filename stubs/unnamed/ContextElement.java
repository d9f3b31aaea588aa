// Stand-in for the Kotlin coroutine context element interface, renamed.
package unnamed;

public interface ContextElement {
    ElementKey getKey();

    ElementContext find(ElementKey key);

    Object accept(Object initial, Combiner combiner);

    ElementContext combine(ElementContext context);

    ContextElement remove(ElementKey key);
}
