// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public interface EventPayload {
}
