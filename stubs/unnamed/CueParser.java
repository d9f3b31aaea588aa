package unnamed;

import java.util.List;
import java.util.regex.Pattern;

// Stand-in for ExoPlayer's WebvttCueParser, renamed.
public final class CueParser {
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("");

    public static void parseCueSettings(String settings, CueInfoBuilder builder) {
    }

    /**
     * Returns null, not the styled text that ExoPlayer's parser builds.
     */
    public static CharSequence parseCueText(String id, String text, List styles) {
        return null;
    }
}
