// Stand-in for a library byte source, renamed.
package unnamed;

public interface Source {
}
