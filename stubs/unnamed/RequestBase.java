// Stand-in for a library request base class, renamed.
package unnamed;

public abstract class RequestBase {
}
