// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

import android.content.Context;
import android.view.View;

public class ViewTaskFunction {
    public ViewTaskFunction(Object owner, Context context, String value, View view, int kind) {
    }
}
