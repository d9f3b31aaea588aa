// Stand-in for an AndroidX internal; declarations only.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public DropDownList(Context context) {
        super(context);
    }
}
