/*
 * Runs text entering a TextView through the shared EmojiManager once its load state is 1,
 * returning the processed inserted range. In states 0 and 3 it instead registers an
 * EmojiInitCallback so the view can be revisited later. In edit mode or any other state, text
 * passes through untouched.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public EmojiInitCallback watcher;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        TextView textView = this.textView;
        if (!textView.isInEditMode()) {
            int loadState = EmojiManager.get().getLoadState();
            if (loadState == 0 || loadState == 1 || loadState == 3) {
                if (loadState == 1) {
                    // Skips the view re-setting its own text into an empty buffer, and null
                    // sources.
                    if ((dend != 0 || dstart != 0 || spanned.length() != 0 || charSequence != textView.getText()) && charSequence != null) {
                        if (start != 0 || end != charSequence.length()) {
                            charSequence = charSequence.subSequence(start, end);
                        }
                        return EmojiManager.get().process(charSequence, 0, charSequence.length());
                    }
                    return charSequence;
                }
                EmojiManager emojiManager = EmojiManager.get();
                // Created once and reused, so repeated filter calls register the same callback
                // object.
                if (this.watcher == null) {
                    this.watcher = new EmojiInitCallback(textView, this);
                }
                emojiManager.registerInitCallback(this.watcher);
            }
        }
        return charSequence;
    }
}
