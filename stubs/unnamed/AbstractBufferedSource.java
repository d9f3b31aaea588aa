// Stand-in for a library buffered source base class, renamed.
package unnamed;

public abstract class AbstractBufferedSource {
    public AbstractBufferedSource(int kind) {
    }

    public abstract int available();

    public abstract int size();

    public abstract boolean exhausted();

    public abstract int capacity();

    public abstract void flush();

    public abstract Timeout timeout();

    public abstract int limit();

    public abstract void close();

    public abstract void request(int mode, long limit);
}
