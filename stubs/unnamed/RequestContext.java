// Stand-in for a Volley internal; declarations only.
package unnamed;

public class RequestContext {
    public Object lock;
    public boolean responseDelivered;

    public void addMarker(String tag) {
    }
}
