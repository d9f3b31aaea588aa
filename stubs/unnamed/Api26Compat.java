// Stand-in for R8's outlined API 26 vibration call (touch feedback), renamed.
package unnamed;

import android.os.VibrationEffect;

public abstract class Api26Compat {
    public static VibrationEffect createVibrationEffect() {
        return VibrationEffects.click();
    }
}
