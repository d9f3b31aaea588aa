// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public class ErrorReporters {
    public static ErrorReporters forAllErrors(Context context) { return null; }
    public static ErrorReporters forSampledErrors(Context context) { return null; }

    public void report(String label, Throwable error) {}
    public void reportSampled(String label, Throwable error) {}
}
