// Stand-in for a Play services Tasks internal; declarations only.
package unnamed;

public class CallbackAdapter {
    public Object target;

    public Object then(TaskState task) throws Exception { return null; }
}
