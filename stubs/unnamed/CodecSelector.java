package unnamed;

import android.content.Context;

// Stand-in for ExoPlayer's codec adapter factory, renamed.
public final class CodecSelector {
    public CodecSelector(Context context) {
    }
}
