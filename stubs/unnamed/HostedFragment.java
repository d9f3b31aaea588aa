// Stand-in for an AndroidX Fragment internal; declarations only.
package unnamed;

import android.content.Intent;

public interface HostedFragment {
    void deliverResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
