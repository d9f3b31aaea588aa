package unnamed;

import android.os.IBinder;

// Stand-in for Play Services' binder proxy base, renamed.
public class BinderProxyBase {
    public IBinder remote;
    public String descriptor;
}
