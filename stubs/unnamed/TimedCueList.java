package unnamed;

import java.util.List;

// Stand-in for ExoPlayer's CuesWithTiming, renamed.
public final class TimedCueList {
    public TimedCueList(List cues, long startTimeUs, long durationUs) {
    }
}
