package unnamed;

// Stand-in for ExoPlayer's Cue, renamed.
public final class TextCue {
}
