// Stand-in for a library releasable resource, renamed.
package unnamed;

public interface ReleasableResource {
    void release();
}
