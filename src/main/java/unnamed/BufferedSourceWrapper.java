/*
 * Wraps a StreamDelegate built over a Source and forwards each buffered-source operation and
 * stream statistic to it. Each forwarding method first calls acquire on the shared ResourceGuard
 * before touching the delegate, and the constructor releases that guard once construction
 * finishes. flush, close and getDescriptor flush the delegate's buffer, and getDescriptor then
 * reads the descriptor out of the delegate's state holder.
 */
package unnamed;

public final class BufferedSourceWrapper extends AbstractBufferedSource {
    public final ResourceGuard guard = new ResourceGuard();

    public final StreamDelegate delegate;

    public BufferedSourceWrapper(Source pSource) {
        super(10);
        // The finally block releases the guard even when StreamDelegate construction throws.
        try {
            delegate = new StreamDelegate(pSource, this);
        } finally {
            guard.release();
        }
    }

    @Override
    public final int available() {
        guard.acquire();
        return delegate.available();
    }

    @Override
    public final int size() {
        guard.acquire();
        return delegate.size();
    }

    @Override
    public final boolean exhausted() {
        guard.acquire();
        return delegate.exhausted();
    }

    @Override
    public final int capacity() {
        guard.acquire();
        return delegate.capacity();
    }

    @Override
    public final void flush() {
        guard.acquire();
        delegate.flushBuffer();
    }

    @Override
    public final Timeout timeout() {
        guard.acquire();
        return delegate.timeout();
    }

    @Override
    public final int limit() {
        guard.acquire();
        return delegate.limit();
    }

    @Override
    public final void close() {
        guard.acquire();
        // close does the same work as flush: it only flushes the delegate's buffer.
        delegate.flushBuffer();
    }

    @Override
    public final void request(int pMode, long pLimit) {
        guard.acquire();
        delegate.request(pMode, pLimit);
    }

    public final Descriptor getDescriptor() {
        guard.acquire();
        StreamDelegate delegate = this.delegate;
        delegate.flushBuffer();
        // The holder value is cast without a check, so it must be a Descriptor or null at this
        // point.
        return (Descriptor) delegate.state.holder.value;
    }

    public final long getBytesRead() {
        guard.acquire();
        return delegate.bytesRead();
    }

    public final long getBytesWritten() {
        guard.acquire();
        return delegate.bytesWritten();
    }

    public final long getPosition() {
        guard.acquire();
        return delegate.position();
    }

    public final boolean isReady() {
        guard.acquire();
        return delegate.ready();
    }

    public final int getStatus() {
        guard.acquire();
        return delegate.status();
    }
}
