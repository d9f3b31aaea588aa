/*
 * Declares a single no-argument refresh method that implementers define.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
