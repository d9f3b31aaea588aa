package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

// Stand-in for AndroidX core's InputContentInfoCompat base implementation (merged by kind), renamed.
public final class ContentInputFallback {
    public ContentInputFallback(int kind, Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
