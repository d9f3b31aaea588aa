// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public class CuiSession {
    public SessionData data;
    public String sessionId;

    public void start() {}
}
