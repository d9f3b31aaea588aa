package unnamed;

import android.content.Context;

// Stand-in for a Mobile Ads SDK context bundle (merged by kind), renamed.
public final class ContextBundle {
    public ContextBundle(int kind, Context context, KindFactory first, KindFactory second) {
    }
}
