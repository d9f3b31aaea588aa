// Stand-in for a Dagger component with its cached providers, renamed.
package unnamed;

import android.content.Context;

public final class ComponentSet {
    public Object storeSupplier;
    public Object clock;

    public static ComponentSet of(Context context) {
        return null;
    }
}
