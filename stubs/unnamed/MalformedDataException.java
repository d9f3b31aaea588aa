// Stand-in for ExoPlayer's ParserException, renamed.
package unnamed;

import java.io.IOException;

public final class MalformedDataException extends IOException {
    /**
     * Drops cause and message, unlike ExoPlayer's ParserException.
     */
    public static MalformedDataException create(Throwable cause, String message) {
        return new MalformedDataException();
    }
}
