/*
 * Abstract predicate; subclasses decide what counts as ready.
 */
package unnamed;

public abstract class ReadyCondition {

    public abstract boolean isReady();

}
