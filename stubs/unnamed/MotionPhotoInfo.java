// Stand-in for ExoPlayer's MotionPhotoMetadata, renamed.
package unnamed;

public final class MotionPhotoInfo {
    public long videoStartPosition;

    /**
     * Keeps only videoStartPosition, while ExoPlayer stores every argument.
     */
    public MotionPhotoInfo(long photoStartPosition, long photoSize, long presentationTimestampUs, long videoStartPosition, long videoSize) {
        this.videoStartPosition = videoStartPosition;
    }
}
