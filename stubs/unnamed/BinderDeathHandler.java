// Stand-in for a Play Core internal; declarations only.
package unnamed;

import android.os.IBinder;

public interface BinderDeathHandler extends IBinder.DeathRecipient {
}
