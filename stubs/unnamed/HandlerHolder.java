// Stand-in for an AppCompat internal; declarations only.
package unnamed;

import android.os.Handler;
import java.util.ArrayList;

public class HandlerHolder {
    public Handler handler;
    public ArrayList<QueuedTask> queue;
}
