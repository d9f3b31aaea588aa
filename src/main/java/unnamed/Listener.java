/*
 * Callback with a single hook for when something has finished.
 */
package unnamed;

public interface Listener
{
    void onFinished();
}
