package unnamed;

// Stand-in for a library byte source, renamed.
public interface ByteSource {
}
