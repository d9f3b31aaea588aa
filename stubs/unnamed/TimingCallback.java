package unnamed;

// Stand-in for a library elapsed-time callback, renamed.
public interface TimingCallback {
    void reportElapsed(int groupId, long startTime);
}
