/*
 * Empty abstract subclass of Checks that adds no members of its own.
 */
package unnamed;

public abstract class PreconditionsBase extends Checks {
}
