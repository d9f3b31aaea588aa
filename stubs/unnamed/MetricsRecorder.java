// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public interface MetricsRecorder {
    MetricEvent startEvent(int type);

    void record(int code);
}
