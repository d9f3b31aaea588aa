package unnamed;

// Stand-in for the transport runtime's HTTP backend, renamed.
public final class HttpUploadBackend {
    public int readTimeout;
    public DownRepeatTimer encoder;
}
