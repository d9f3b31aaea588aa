// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class FailureMessage {
    public FailureMessage(String message, int code) {
    }
}
