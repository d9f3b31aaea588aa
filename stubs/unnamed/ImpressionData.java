package unnamed;

// Stand-in for Mobile Ads SDK impression data, renamed.
public interface ImpressionData {
}
