// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

import java.util.AbstractCollection;

import org.xmlpull.v1.XmlPullParser;

public final class TagLog {
    public static String[] MOTION_PHOTO_ATTRIBUTES;
    public static String[] TIMESTAMP_ATTRIBUTES;
    public static String[] OFFSET_ATTRIBUTES;

    /**
     * Logs nothing here; ExoPlayer's writes a warning.
     */
    public static void warn(String tag, String message) {
    }

    public static AbstractCollection parseDirectoryItems(XmlPullParser parser, String prefix, String itemName) {
        return null;
    }
}
