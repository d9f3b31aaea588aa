// Stand-in for an AndroidX Fragment internal; declarations only.
package unnamed;

import android.content.Intent;

public class ActivityResultData {
    public int resultCode;
    public Intent data;
}
