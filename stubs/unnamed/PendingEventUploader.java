package unnamed;

// Stand-in for the transport runtime's event uploader, renamed.
public final class PendingEventUploader {
    public Object store;
    public Object scheduler;
}
