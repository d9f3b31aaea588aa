package unnamed;

import android.content.Context;

// Stand-in for ExoPlayer's DefaultRenderersFactory (its context), renamed.
public final class ContextRef {
    public Context context;
}
