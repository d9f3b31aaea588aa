// Stand-in for a library session handler's state, renamed.
package unnamed;

public class SessionState {
}
