package unnamed;

// Stand-in for ExoPlayer's WebVTT cue info builder, renamed.
public final class CueInfoBuilder {
    public CharSequence text;

    public TextCueBuilder build() {
        return new TextCueBuilder();
    }
}
