/*
 * Supplies the Context stored in a ContextHolder, read afresh on each call, through both
 * getContext and the ValueSupplier get method.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ValueSupplier {
    public final ContextHolder holder;

    public ContextProvider(ContextHolder holder) {
        this.holder = holder;
    }

    public final Context getContext() {
        Context context = holder.context;
        NullChecks.checkNotNull(context);
        return context;
    }

    @Override
    public final Object get() {
        return getContext();
    }
}
