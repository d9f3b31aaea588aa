// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class WrapperUtil {
    public static Object unwrap(WrappedObject wrapped) {
        return null;
    }
}
