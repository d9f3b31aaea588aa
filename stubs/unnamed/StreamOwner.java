package unnamed;

// Stand-in for a library holder merged from several (audio processor chain, upload request, task pool, stream resource), renamed.
public final class StreamOwner {
    public Object url, apiKey, request, activeTask, pendingTasks, executor, resource;

    public StreamOwner(AudioProcessorUnit[] processors) {
    }
}
