/*
 * A callback contract with three hooks: readiness, delivery of a ServiceResult, and stopping.
 */
package unnamed;

public interface ServiceCallbacks {
    void onReady();
    void onResult(ServiceResult result);
    void onStop();
}
