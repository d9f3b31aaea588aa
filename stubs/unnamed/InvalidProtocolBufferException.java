// Stand-in for protobuf's InvalidProtocolBufferException, renamed.
package unnamed;

import java.io.IOException;

public final class InvalidProtocolBufferException extends IOException {
}
