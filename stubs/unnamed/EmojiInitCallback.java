// Stand-in for AndroidX EmojiInputFilter's init callback, renamed.
package unnamed;

import android.widget.TextView;

public final class EmojiInitCallback {
    public EmojiInitCallback(TextView textView, EmojiInputFilter filter) {
    }
}
