// Stand-in for a Play services Tasks internal; declarations only.
package unnamed;

public final class TaskExecutorHolder {
    public static DirectExecutor DIRECT;
}
