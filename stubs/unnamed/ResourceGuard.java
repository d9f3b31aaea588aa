// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public final class ResourceGuard {
    public void acquire() {}
    public void release() {}
}
