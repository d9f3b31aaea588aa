// Stand-in for a library task host, renamed.
package unnamed;

public interface ViewTaskHost {
}
