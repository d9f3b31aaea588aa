// Stand-in for a Play Billing internal; declarations only.
package unnamed;

public final class BillingLog {
    public static void warn(String tag, String message) {}
    public static void error(String tag, String message, Throwable error) {}
}
