// Stand-in for a Dagger context provider, renamed.
package unnamed;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
