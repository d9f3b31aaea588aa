package unnamed;

// Passes the stored position to the owner's delegate.
public final class SeekTask implements Runnable {
    public final ViewAttachHandler owner;
    public final long positionUs;

    public SeekTask(ViewAttachHandler owner, long positionUs) {
        this.owner = owner;
        this.positionUs = positionUs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.delegate.handlePosition(this.positionUs, true);
    }
}
