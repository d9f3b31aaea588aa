// Stand-in for a library file factory, renamed.
package unnamed;

public interface FileFactory {
}
