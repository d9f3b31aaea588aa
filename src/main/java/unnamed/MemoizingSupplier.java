/*
 * Caches the first result a wrapped ValueSupplier returns: get calls the delegate under a lock,
 * stores the result, then clears the delegate so later calls skip the lock.
 */
package unnamed;

public final class MemoizingSupplier implements ValueSupplier {
    public Object value;
    public final LockObject lock = new LockObject();
    public volatile ValueSupplier delegate;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Double-checked locking: the second check stops two racing threads from both calling the
        // delegate. value is written before the volatile delegate is cleared, so a thread that
        // reads null also sees value. If the delegate throws, it stays set and the next call
        // retries.
        if (this.delegate != null) {
            synchronized (this.lock) {
                if (this.delegate != null) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            String valueText = String.valueOf(this.value);
            // Capacities 25 and 19 are the lengths of the surrounding literal text: 24 + 1 and 18
            // + 1.
            obj = GeneratedOutlineSupport.appendAll(new StringBuilder(valueText.length() + 25), "<supplier that returned ", valueText, ">");
        }
        String delegateText = obj.toString();
        return GeneratedOutlineSupport.appendAll(new StringBuilder(delegateText.length() + 19), "Suppliers.memoize(", delegateText, ")");
    }
}
