package unnamed;

// Stand-in for the Kotlin compiler's continuation of a suspending collect, renamed.
public final class CollectContinuation implements ResumeHandle {
    public int label;
    public Object result;

    public CollectContinuation(Object owner, ResumeHandle completion) {
    }
}
