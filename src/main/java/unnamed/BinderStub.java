/*
 * Abstract Android Binder base whose descriptor version constant is zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteInterface, IInterface {
    public static final int descriptorVersion = 0;
}
