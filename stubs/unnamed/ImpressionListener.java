package unnamed;

// Stand-in for a Mobile Ads SDK impression listener, renamed.
public interface ImpressionListener {
    void onImpression(ImpressionData data);
}
