// Stand-in for Play services' Task, renamed.
package unnamed;

public interface PendingTask {
}
