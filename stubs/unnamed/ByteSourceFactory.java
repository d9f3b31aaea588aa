package unnamed;

// Stand-in for a library byte-source factory, renamed.
public interface ByteSourceFactory {
    ByteSource open();
}
