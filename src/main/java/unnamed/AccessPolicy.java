/*
 * Declares connection checks: whether a link is up, its current status, and whether it is ready.
 */
package unnamed;

public interface AccessPolicy {
    boolean isConnected();

    ConnectionStatus getStatus();

    boolean isReady();
}
