package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

// Stand-in for AndroidX core's InputContentInfoCompat implementation, renamed.
public interface InputContentCompat {
    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
