// Stand-in for a Play services internal; declarations only.
package unnamed;

public final class ServiceConnectionTask {
    public Object client;
    public Object apiManager;
    public Object apiKey;
    public boolean connected;
    public Object accountAccessor;
    public Object scopes;
}
