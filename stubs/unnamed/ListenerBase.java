// Stand-in for a media metadata entry interface, renamed.
package unnamed;

public interface ListenerBase {
}
