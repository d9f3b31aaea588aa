// Stand-in for AndroidX core's ContentInfoCompat, renamed.
package unnamed;

public final class ContentInfoWrapper {
    public final ContentInfoSource delegate;

    public ContentInfoWrapper(ContentInfoSource delegate) {
        this.delegate = delegate;
    }
}
