// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public final class FlowUtils {
    public static DataFlow wrap(DataFlow flow) {
        return flow;
    }
}
