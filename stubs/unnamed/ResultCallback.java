package unnamed;

// Stand-in for a Mobile Ads SDK result callback, renamed.
public interface ResultCallback {
    void onResult(ResultEvent event);
}
