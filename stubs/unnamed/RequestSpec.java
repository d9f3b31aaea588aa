// Stand-in for a library request interface, renamed.
package unnamed;

public interface RequestSpec {
}
