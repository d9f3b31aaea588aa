/*
 * Adapts the ScrollFeedback interface to the platform ScrollFeedbackProvider by forwarding
 * scroll-limit and scroll-progress events unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedback {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView nestedScrollView) {
        // One provider is created for each adapter, tied to the given NestedScrollView, and reused
        // for every forwarded event.
        this.provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override // unnamed.ScrollFeedback
    public final void onScrollLimit(int axes, int inputDeviceId, int source, boolean atStart) {
        this.provider.onScrollLimit(axes, inputDeviceId, source, atStart);
    }

    @Override // unnamed.ScrollFeedback
    public final void onScrollProgress(int axes, int inputDeviceId, int source, int deltaInPixels) {
        this.provider.onScrollProgress(axes, inputDeviceId, source, deltaInPixels);
    }
}
