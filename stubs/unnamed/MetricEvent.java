// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public interface MetricEvent {
    void start();

    void fail(Throwable error);

    void finish();
}
