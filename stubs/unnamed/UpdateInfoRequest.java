// Stand-in for Play Core's update-info request, renamed: the connected form fails with -9 when the service cannot be bound.
package unnamed;

import android.content.Context;

public final class UpdateInfoRequest implements Runnable {
    public final UpdateServiceConnection connection;
    public final CompletionSource source;

    /**
     * Ignores all but the source, so run does nothing; Play Core's request queries the update
     * service.
     */
    public UpdateInfoRequest(AppUpdateService service, CompletionSource source, String packageName, CompletionSource source2) {
        this.connection = null;
        this.source = source;
    }

    public UpdateInfoRequest(UpdateServiceConnection connection, CompletionSource source, CompletionSource source2, UpdateInfoRequest request) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public final void run() {
        if (this.connection != null && !this.connection.context.bindService(this.connection.intent, this.connection, Context.BIND_AUTO_CREATE)) {
            this.source.task.setException(new ErrorCodeException(-9));
            this.source.task.notifyListeners();
        }
    }
}
