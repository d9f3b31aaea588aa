package unnamed;

// Stand-in for WorkManager's WorkGenerationalId, renamed.
public final class WorkKey {
    public String workSpecId;
}
