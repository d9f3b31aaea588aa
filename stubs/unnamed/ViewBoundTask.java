// Stand-in for a library view-bound task base class, renamed.
package unnamed;

import android.view.View;

import java.util.Set;

public abstract class ViewBoundTask {
    public ViewBoundTask(View view, ViewTaskHost host, ViewTaskSpec spec, ViewTaskListener listener) {
    }

    public abstract SetResult emptyResult(Set set);
}
