package unnamed;

// Stand-in for ExoPlayer's cue output consumer, renamed.
public interface CueOutput {
    void onCues(TimedCueList cues);
}
