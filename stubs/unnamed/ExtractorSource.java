// Stand-in for ExoPlayer's ExtractorInput, renamed.
package unnamed;

public class ExtractorSource {
    public void peek(byte[] target, int offset, int length) {
    }

    public void advancePeek(int length) {
    }

    /**
     * Always false here; ExoPlayer returns false only at allowed end of input.
     */
    public boolean peekOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }

    public void resetPeek() {
    }

    public void readFully(byte[] target, int offset, int length) {
    }

    public void skipFully(int length) {
    }

    public long getLength() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }
}
