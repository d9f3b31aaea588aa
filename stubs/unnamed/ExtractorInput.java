// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

import java.io.IOException;

public interface ExtractorInput {
    void peekFully(byte[] target, int offset, int length) throws IOException;

    void resetPeekPosition();

    void advancePeekPosition(int length);
}
