/*
 * Setters drop their values and build returns null, unlike AndroidX.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

// Stand-in for AndroidX core's ContentInfoCompat.BuilderCompatImpl, renamed.
public final class LegacyContentInfoBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;

    @Override
    public void setUri(Uri linkUri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public ContentInfoWrapper build() {
        return null;
    }
}
