// Stand-in for WorkManager's ConstraintTrackingWorker (its suspend step setupAndRunConstraintTrackingWork).
package androidx.work.impl.workers;

import unnamed.ConstraintTrackingContinuation;

public class ConstraintTrackingWorker {
    public static Object setupAndRunConstraintTrackingWork(ConstraintTrackingWorker worker, ConstraintTrackingContinuation continuation) {
        return null;
    }
}
