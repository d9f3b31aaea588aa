// Stand-in for AndroidX core's ScrollFeedbackProviderCompat implementation interface, renamed.
package unnamed;

public interface ScrollFeedback {
    void onScrollLimit(int axes, int inputDeviceId, int source, boolean atStart);

    void onScrollProgress(int axes, int inputDeviceId, int source, int deltaInPixels);
}
