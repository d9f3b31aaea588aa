/*
 * Holds a list of time segments, checked at construction not to overlap, with equality and hashing
 * based on that list.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements ListenerBase
{
    public final ArrayList segments;
    
    public SlowMotionSegments(final ArrayList segments) {
        this.segments = segments;
        boolean overlapping = false;
        // segments must not overlap
        if (!segments.isEmpty()) {
            long previousEnd = ((TimeSegment)segments.get(0)).endTime;
            for (int i = 1; i < segments.size(); i++) {
                if (((TimeSegment)segments.get(i)).startTime < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((TimeSegment)segments.get(i)).endTime;
            }
        }
        // The list is kept by reference, so later changes to it are not checked again.
        CommonUtils.checkArgument(!overlapping);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SlowMotionSegments.class != o.getClass()) {
            return false;
        }
        final SlowMotionSegments slowMotionSegments = (SlowMotionSegments)o;
        return this.segments.equals(slowMotionSegments.segments);
    }
    
    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SlowMotion: segments=");
        sb.append(this.segments.toString());
        return sb.toString();
    }
}
