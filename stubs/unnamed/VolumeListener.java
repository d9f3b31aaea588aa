package unnamed;

// Stand-in for an ExoPlayer volume listener, renamed.
public interface VolumeListener {
    void setVolume(float volume);
}
