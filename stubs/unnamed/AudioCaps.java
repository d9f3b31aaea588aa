package unnamed;

// Stand-in for ExoPlayer's AudioCapabilities, renamed.
public final class AudioCaps {
    public static final AudioCaps DEFAULT = new AudioCaps();
}
