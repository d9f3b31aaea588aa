// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class StateStore {
    public Object state;
    public Object handler;
}
