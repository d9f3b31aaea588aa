// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public interface ImpressionReporter {
    void report(String placementId, String templateId, boolean hasContainer);
}
