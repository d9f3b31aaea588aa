// Stand-in for a library task target, renamed.
package unnamed;

public interface TaskTarget {
}
