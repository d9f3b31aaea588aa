// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public class WorkItem {
    public Object constraints;
}
