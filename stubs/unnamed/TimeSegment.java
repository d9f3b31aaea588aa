// Stand-in for a media slow-motion segment, renamed.
package unnamed;

public final class TimeSegment {
    public long startTime;
    public long endTime;
}
