/*
 * Passes each attach of a view to a window on to the handler, together with the stored target and
 * the fixed value 10; a detach does nothing.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final WindowTarget target;
    public final ViewAttachHandler handler;

    public ViewAttachListener(ViewAttachHandler handler, WindowTarget target) {
        this.target = target;
        // A null handler fails here at construction rather than on the first attach, while target
        // may be null.
        this.handler = Objects.requireNonNull(handler);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        handler.attachView(view, target, 10);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
