/*
 * A ViewBoundTask whose emptyResult ignores its argument and always returns a SetResult over an
 * empty immutable set; the constructor only forwards to the base.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptySetTask extends ViewBoundTask {
    @Override // unnamed.ViewBoundTask
    public final SetResult emptyResult(Set set) {
        return new SetResult(Collections.EMPTY_SET);
    }

    public EmptySetTask(View view, ViewTaskHost host, ViewTaskSpec spec, ViewTaskListener listener) {
        super(view, host, spec, listener);
    }
}
