// Stand-in for R8's outlined API 26 vibration call (touch feedback), renamed.
package unnamed;

import android.os.VibrationEffect;

public abstract class VibrationEffects {
    public static VibrationEffect click() {
        return VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
