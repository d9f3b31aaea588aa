package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

// Stand-in for AndroidX core's ContentInfoCompat.Compat, renamed.
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();

    default ContentInfo toContentInfo() {
        return getWrapped();
    }
}
