// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class TaskFunction {
    public TaskFunction(Object owner, int kind, Object argument) {
    }
}
