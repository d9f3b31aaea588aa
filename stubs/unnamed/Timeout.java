// Stand-in for a library timeout value, renamed.
package unnamed;

public final class Timeout {
}
