package unnamed;

import java.net.URL;

// Stand-in for the transport backend's HTTP response, renamed.
public final class UploadResponse {
    public UploadResponse(int code, URL redirect, long nextRequestMillis) {
    }
}
