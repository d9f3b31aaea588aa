// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

import android.widget.TextView;

public class TextViewWrapper {
    public TextViewWrapper(TextView view) {
    }
}
