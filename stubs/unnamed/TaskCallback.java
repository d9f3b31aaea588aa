// Stand-in for a Play services Tasks internal; declarations only.
package unnamed;

import java.util.concurrent.Executor;

public class TaskCallback {
    public Object handler;
    public Object target;

    public TaskCallback(Executor executor, Object target) {
    }

    public void handle(TaskResult result) {}
    public void onCancelled(Object cause) {}
    public void complete(Object result) {}
    public void onFailure(Exception error) {}
    public void execute(Object target) {}
}
