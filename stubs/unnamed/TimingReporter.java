package unnamed;

// Stand-in for a library timing reporter, renamed.
public interface TimingReporter {
    void recordEvent(int groupId, long elapsed, Object first, Object second, String label);

    void recordTiming(int groupId, long elapsed);
}
