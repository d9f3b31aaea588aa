// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public enum VisibilityState {
    NOT_VISIBLE
}
