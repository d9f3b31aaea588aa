package unnamed;

// Stand-in for ExoPlayer's AudioProcessor, renamed.
public interface AudioProcessorUnit {
}
