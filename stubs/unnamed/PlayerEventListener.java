// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public interface PlayerEventListener {
    void dispatch(String event, String... params);
}
