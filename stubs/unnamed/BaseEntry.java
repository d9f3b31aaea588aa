// Stand-in for a library list entry base class, renamed.
package unnamed;

public abstract class BaseEntry {
}
