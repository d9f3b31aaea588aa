// Stand-in for Play Core's context module, renamed.
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, int kind) {
        this.context = context;
    }
}
