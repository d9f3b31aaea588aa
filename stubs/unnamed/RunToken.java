package unnamed;

// Stand-in for WorkManager's StartStopToken, renamed.
public final class RunToken {
    public RunToken(WorkKey key) {
    }
}
