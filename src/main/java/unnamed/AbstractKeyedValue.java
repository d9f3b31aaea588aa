/*
 * Base for a context element identified by a fixed key. Lookup, combining and removal are all
 * handed to ContextOps with this element as the receiver, while accept folds the element into an
 * accumulator.
 */
package unnamed;

public abstract class AbstractKeyedValue implements ContextElement
{
    public final ElementKey key;
    
    public AbstractKeyedValue(final ElementKey key) {
        this.key = key;
    }
    
    @Override
    public final ElementKey getKey() {
        return this.key;
    }
    
    @Override
    public ElementContext find(final ElementKey elementKey) {
        return ContextOps.find(this, elementKey);
    }
    
    @Override
    public final Object accept(final Object o, final Combiner combiner) {
        // The accumulator is passed first and this element second.
        return combiner.apply(o, this);
    }
    
    @Override
    public final ElementContext combine(final ElementContext context) {
        return ContextOps.combine(this, context);
    }
    
    @Override
    public ContextElement remove(final ElementKey elementKey) {
        return ContextOps.remove(this, elementKey);
    }
}
