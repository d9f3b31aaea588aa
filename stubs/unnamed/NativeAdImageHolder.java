// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class NativeAdImageHolder {
    public NativeAdImageHolder(NativeAdImage image) {
    }
}
