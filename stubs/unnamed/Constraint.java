// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public abstract class Constraint {
    public boolean isApplicable(WorkItem item) {
        return false;
    }

    public DataFlow track(Object constraints) {
        return null;
    }
}
