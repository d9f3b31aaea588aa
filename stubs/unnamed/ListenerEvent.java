package unnamed;

// Stand-in for a Mobile Ads SDK event handed to a listener, renamed.
public interface ListenerEvent {
    void attach(Object listener);
}
