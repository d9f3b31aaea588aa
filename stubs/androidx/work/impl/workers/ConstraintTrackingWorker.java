// Stand-in for WorkManager's ConstraintTrackingWorker (its renamed suspend entry point c).
package androidx.work.impl.workers;

import unnamed.ConstraintTrackingContinuation;

public class ConstraintTrackingWorker {
    public static Object c(ConstraintTrackingWorker worker, ConstraintTrackingContinuation continuation) {
        return null;
    }
}
