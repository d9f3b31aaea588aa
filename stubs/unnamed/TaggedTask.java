package unnamed;

import android.content.Context;

// Stand-in for a Mobile Ads SDK background task (merged by kind), renamed.
public final class TaggedTask {
    public TaggedTask(Context context, int kind) {
    }
}
