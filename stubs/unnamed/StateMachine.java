// Stand-in for a library suspend function's state machine owner, renamed.
package unnamed;

public class StateMachine {
    public static Object resume(StateMachine owner, ResumeContinuation continuation) {
        return null;
    }
}
