// Stand-in for a library session handler's context, renamed.
package unnamed;

public interface SessionContext {
}
