// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class SharedState {
    public Object handle;
    public Object payload;
    public boolean ready;
}
