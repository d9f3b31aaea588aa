// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import android.content.Context;

public class DialogHost {
    public Context context;
    public Object target;
    public Object options;
    public VibrationController controller;

    public void dismiss() {}
}
