// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public final class CounterEvent {
    public CounterEvent(EventStamp stamp, CounterSnapshot counters) {
    }
}
