package unnamed;

import android.util.Log;

/**
 * Kind 0 receives the home screen's update-info task. With no app store the task fails with an
 * ErrorCodeException, and its code is logged.
 */
public final class UpdateResultListener {
    public UpdateResultListener(Object target, int kind, UpdateChecker checker) {
    }

    public final void onComplete(UpdateTask task) {
        if (task.exception instanceof ErrorCodeException) {
            Log.e("UPDATE", "UpdateCheckFailed = " + ((ErrorCodeException) task.exception).errorCode);
        }
    }
}
