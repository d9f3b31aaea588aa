package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

// Stand-in for AndroidX core's InputContentInfoCompat API 25 implementation, renamed.
public final class ContentInputImpl {
    public ContentInputImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
