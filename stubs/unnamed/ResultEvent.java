package unnamed;

// Stand-in for a Mobile Ads SDK result event, renamed.
public interface ResultEvent {
    Object getPayload();

    Object payload();
}
