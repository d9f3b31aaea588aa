/*
 * Static bridges to View's receive-content API. One returns the MIME types the view accepts. The
 * other unwraps a ContentInfoWrapper, lets the view consume it, and rewraps whatever content is
 * left.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewReceiveContent {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoWrapper performReceiveContent(View view, ContentInfoWrapper contentInfoWrapper) {
        ContentInfo info = contentInfoWrapper.delegate.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo result = view.performReceiveContent(info);
        // A null result means the view consumed all of the content.
        if (result == null) {
            return null;
        }
        // Hand back the original wrapper when the view passed the payload through unchanged
        return result == info ? contentInfoWrapper : new ContentInfoWrapper(new TaggedDelegate(result));
    }
}
