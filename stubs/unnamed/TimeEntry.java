package unnamed;

// Stand-in for a library entry of three times, renamed.
public final class TimeEntry {
    public TimeEntry(long first, long second, long third) {
    }
}
