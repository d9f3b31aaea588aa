package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements ListenerBase
{
    public final ArrayList segments;
    
    public SlowMotionSegments(final ArrayList segments) {
        this.segments = segments;
        boolean b = false;
        // segments must not overlap
        if (!segments.isEmpty()) {
            long n = ((TimeSegment)segments.get(0)).endTime;
            for (int i = 1; i < segments.size(); i++) {
                if (((TimeSegment)segments.get(i)).startTime < n) {
                    b = true;
                    break;
                }
                n = ((TimeSegment)segments.get(i)).endTime;
            }
        }
        CommonUtils.checkArgument(!b);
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
