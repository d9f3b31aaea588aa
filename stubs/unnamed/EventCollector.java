// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public class EventCollector {
    public PeriodQueue periodQueue;

    public EventStamp createEventTime(PeriodKey period) { return null; }
    public void sendEvent(EventStamp stamp, int eventId, CounterEvent event) {}
}
