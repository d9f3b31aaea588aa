// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public class CombinedFlow implements DataFlow {
    public CombinedFlow(DataFlow[] flows, int kind) {
    }
}
