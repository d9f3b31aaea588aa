/*
 * A Producer that picks one of eight behaviours by taskId, casts the shared payload to the type
 * that case expects, and returns the outcome as a FutureResult. Cases 0 to 6 wrap an already
 * computed signal; any other id builds a timed Bundle future from the payload as a scheduler.
 * getTaskType uses the same split of ids, so both switches must be kept in step when ids change.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskDispatcher implements Producer {
    public final int taskId;
    public final Object payload;

    public TaskDispatcher(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override // unnamed.Producer
    public final FutureResult call() {
        int taskId = this.taskId;
        Object payload = this.payload;
        switch (taskId) {
            case 0:
                // The payload must be a Context; a permission check result equal to 0 becomes
                // true.
                return FutureUtil.immediate(new BooleanSignal(0, Permissions.check((Context) payload, "com.google.android.gms.permission.AD_ID") == 0));
            case 1:
                ArrayList<String> list = new ArrayList<>();
                // Copies the set into a new list in the set's iteration order; an empty set gives
                // an empty list.
                for (String s : (Set<String>) payload) {
                    list.add(s);
                }
                return FutureUtil.immediate(new ListSignal(0, list));
            case 2:
                return FutureUtil.immediate(new BooleanSignal(1, ((SignalSettings) payload).enabled));
            case 3:
                IdentifierInfo identifierInfo = (IdentifierInfo) payload;
                if (identifierInfo == null) {
                    return FutureUtil.immediate(new StringSignal(null, 2));
                }
                String identifier = identifierInfo.identifier;
                int flag = StringChecks.FLAG;
                // A null info, a null identifier, or a blank one such as "  " (which trims to
                // empty) all yield a StringSignal with a null value.
                if (identifier == null || identifier.trim().isEmpty()) {
                    return FutureUtil.immediate(new StringSignal(null, 2));
                }
                return FutureUtil.immediate(new StringSignal(identifier, 2));
            case 4:
                return FutureUtil.immediate(new ConfigSignal((SignalConfig) payload, 0));
            case 5:
                return FutureUtil.immediate(new BundleSignal(2, (Bundle) payload));
            case 6:
                return FutureUtil.immediate(new StringSignal((String) payload, 4));
            default:
                // The payload is the scheduler here: an empty Bundle future is bounded by the
                // SIGNAL_TIMEOUT_MILLIS flag, then mapped by BUNDLE_MAPPER on the default
                // executor.
                return FutureUtil.transform(FutureUtil.withTimeout(FutureUtil.immediate(new Bundle()), (Long) ClientContext.INSTANCE.flagReader.getValue(Flags.SIGNAL_TIMEOUT_MILLIS), TimeUnit.MILLISECONDS, (ScheduledExecutorService) payload), Transforms.BUNDLE_MAPPER, TaskExecutors.DEFAULT);
        }
    }

    @Override // unnamed.Producer
    public final int getTaskType() {
        // Ids outside 0 to 6, including negatives, report 49, which matches the default branch of
        // call.
        switch (this.taskId) {
            case 0:
                return 2;
            case 1:
                return 8;
            case 2:
                return 58;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 30;
            case 6:
                return 31;
            default:
                return 49;
        }
    }
}
