package unnamed;

// Stand-in for ExoPlayer's ParsableByteArray under its obfuscated name.
public final class hm2 {
}
