// Stand-in for a library task listener, renamed.
package unnamed;

public interface ViewTaskListener {
}
