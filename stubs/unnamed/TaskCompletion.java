package unnamed;

// Stand-in for Play Services' TaskCompletionSource, renamed.
public final class TaskCompletion {
    public Task task;

    public interface Task {
        void setResult(Object result);
    }
}
