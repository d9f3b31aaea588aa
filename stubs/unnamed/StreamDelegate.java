// Stand-in for a library buffered source's inner stream, renamed.
package unnamed;

public final class StreamDelegate {
    public State state;

    public StreamDelegate(Source source, BufferedSourceWrapper owner) {
    }

    public int available() {
        return 0;
    }

    public int size() {
        return 0;
    }

    public boolean exhausted() {
        return false;
    }

    public int capacity() {
        return 0;
    }

    public void flushBuffer() {
    }

    public Timeout timeout() {
        return null;
    }

    public int limit() {
        return 0;
    }

    public void request(int mode, long limit) {
    }

    public long bytesRead() {
        return 0;
    }

    public long bytesWritten() {
        return 0;
    }

    public long position() {
        return 0;
    }

    public boolean ready() {
        return false;
    }

    public int status() {
        return 0;
    }

    public static final class State {
        public Holder holder;
    }

    public static final class Holder {
        public Object value;
    }
}
