// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public final class PeriodQueue {
    public Object readingPeriod;
}
