package unnamed;

// Stand-in for the transport runtime's WorkScheduler, renamed.
public interface UploadScheduler {
    void schedule(EventContext event, int attempt, boolean force);
}
