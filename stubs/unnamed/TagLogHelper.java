// Stand-in for ExoPlayer's XmlPullParserUtil, renamed.
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public abstract class TagLogHelper {
    /**
     * Always false, unlike ExoPlayer, which compares tag names.
     */
    public static boolean isStartTag(XmlPullParser parser, String name) {
        return false;
    }

    public static boolean isEndTag(XmlPullParser parser, String name) {
        return false;
    }

    public static String getAttribute(XmlPullParser parser, String name) {
        return null;
    }
}
