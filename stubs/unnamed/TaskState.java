// Stand-in for a Play services Tasks internal; declarations only.
package unnamed;

public class TaskState {
    public ListenerQueue listeners;

    public void flush() {}
    public void setException(Exception error) {}
    public Object getResult() { return null; }
}
