// Stand-in for a Play services Tasks internal; declarations only.
package unnamed;

public class ListenerQueue {
    public void add(TaskCallback callback) {}
}
