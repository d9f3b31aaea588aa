// Stand-in for the Kotlin coroutine continuation base class, renamed.
package unnamed;

public abstract class ContinuationBase {
    public ContinuationBase(ContinuationBase completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
