// Stand-in for a library connection status value, renamed.
package unnamed;

public interface ConnectionStatus {
}
