// Stand-in for a Play services internal; declarations only.
package unnamed;

public final class ConnectResult {
    public final int statusCode;

    public ConnectResult(int statusCode, Object resolution, Object message) {
        this.statusCode = statusCode;
    }
}
