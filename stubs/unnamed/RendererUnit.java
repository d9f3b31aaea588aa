package unnamed;

// Stand-in for ExoPlayer's Renderer, renamed.
public interface RendererUnit {
}
