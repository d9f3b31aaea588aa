// Stand-in for AndroidX EmojiCompat, renamed.
package unnamed;

public final class EmojiManager {
    /**
     * Returns null here, where EmojiCompat.get() throws IllegalStateException if uninitialized.
     */
    public static EmojiManager get() {
        return null;
    }

    public int getLoadState() {
        return 0;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        return null;
    }

    public void registerInitCallback(EmojiInitCallback callback) {
    }
}
