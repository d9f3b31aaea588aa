// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class CacheHolder {
    public Object lock;
    public CacheService service;
    public Object client;

    public void disconnect() {
    }
}
