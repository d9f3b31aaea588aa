// Stand-in for a library task spec, renamed.
package unnamed;

public interface ViewTaskSpec {
}
