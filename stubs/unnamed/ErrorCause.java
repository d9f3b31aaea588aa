// Stand-in for a library error value, renamed.
package unnamed;

public interface ErrorCause {
}
