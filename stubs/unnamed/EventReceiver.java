// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public interface EventReceiver {
    void receive(EventPayload payload);
}
