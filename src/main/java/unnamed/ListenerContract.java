/*
 * Declares no members of its own and only extends ListenerBase.
 */
package unnamed;

public interface ListenerContract extends ListenerBase {
}
