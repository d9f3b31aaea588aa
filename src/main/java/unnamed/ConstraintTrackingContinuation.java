package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingContinuation extends ContinuationBase {
  public final ConstraintTrackingWorker worker;
  
  public WorkOptions delegateOptions;
  
  public Object result;
  
  public int label;
  
  public ConstraintTrackingContinuation(ConstraintTrackingWorker worker, ContinuationBase continuation) {
    super(continuation);
    this.worker = worker;
  }
  
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Sets the top bit of label, then passes this continuation, with the stored result, back
    // to ConstraintTrackingWorker.setupAndRunConstraintTrackingWork.
    this.label |= Integer.MIN_VALUE;
    return ConstraintTrackingWorker.setupAndRunConstraintTrackingWork(this.worker, this);
  }
}
