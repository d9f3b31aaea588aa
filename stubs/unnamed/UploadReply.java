package unnamed;

import java.io.Reader;

// Stand-in for the transport backend's parsed log response, renamed.
public final class UploadReply {
    public long nextRequestMillis;

    public static UploadReply parse(Reader reader) {
        return new UploadReply();
    }
}
