package unnamed;

// Stand-in for ExoPlayer's Cue.Builder, renamed.
public final class TextCueBuilder {
    public CharSequence text;
    public Object alignment;

    public TextCue build() {
        return new TextCue();
    }
}
