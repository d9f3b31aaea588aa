// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public class TrackerLog {
    public static String tag;
}
