// Stand-in for a library host type, renamed.
package unnamed;

public interface MenuLayerHost {
}
