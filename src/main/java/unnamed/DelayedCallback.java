package unnamed;

/** A task that passes its target to a callback when it runs. */
public final class DelayedCallback extends DelayedTask {
  public final TaskTarget target;
  public final TaskCallback callback;

  /**
   * The delay is handed to DelayedTask; this class only stores the target and callback.
   */
  public DelayedCallback(TaskTarget target, long delay, TaskCallback callback) {
    super(delay);
    this.target = target;
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.execute(target);
  }

  @Override
  public final String toString() {
    // String concatenation prints a null callback as "null".
    return super.toString() + callback;
  }
}
