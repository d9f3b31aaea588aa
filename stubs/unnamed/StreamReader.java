// Stand-in for protobuf's stream-backed CodedInputStream, renamed.
package unnamed;

import java.io.InputStream;

public final class StreamReader {
    public StreamReader(InputStream input) {
    }
}
