// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public class CuiEventBuilder {
    public static CuiEventBuilder create(Context context, int kind) { return null; }

    public void start() {}
    public void setLabel(String label) {}
    public void setError(Exception error) {}
    public void setSuccess(boolean success) {}
    public Object build() { return null; }
}
