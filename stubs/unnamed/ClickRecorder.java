// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public interface ClickRecorder {
    void record(String url, Object a, Object b, Object c);
}
