// Stand-in for Play Core's TaskCompletionSource, renamed.
package unnamed;

public final class CompletionSource {
    public final UpdateTask task = new UpdateTask();
}
