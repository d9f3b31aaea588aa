// Stand-in for Play Core's Task, renamed.
package unnamed;

import java.util.ArrayList;

public final class UpdateTask {
    public final ArrayList listeners = new ArrayList();
    public Exception exception;

    public final void setException(Exception exception) {
        this.exception = exception;
    }

    public final void notifyListeners() {
        // Unlike Play Core, success never notifies listeners here.
        if (this.exception == null) {
            return;
        }
        while (!this.listeners.isEmpty()) {
            ((CompleteListener) this.listeners.remove(0)).onComplete(this);
        }
    }
}
