package unnamed;

// Stand-in for an ExoPlayer volume control with its state, renamed.
public final class VolumeControl {
    public State state;

    public static final class State {
        public float volume;

        public void apply(boolean force) {
        }
    }
}
