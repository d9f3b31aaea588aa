package unnamed;

import android.net.Uri;
import android.os.Bundle;

// Stand-in for AndroidX core's ContentInfoCompat.BuilderCompat, renamed.
public interface ContentInfoBuilder {
    void setUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoWrapper build();

    default void setLinkUri(Uri linkUri) {
        setUri(linkUri);
    }
}
