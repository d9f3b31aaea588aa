/*
 * Continuation for a StateMachine step: resuming stores the result, sets the sign bit of labelBits
 * and passes itself with its owner to StateMachine.resume.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final StateMachine owner;

    public Object result;

    public int labelBits;

    public Object L$0;

    public long J$0;

    public ResumeContinuation(StateMachine owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return StateMachine.resume(owner, this);
    }
}
