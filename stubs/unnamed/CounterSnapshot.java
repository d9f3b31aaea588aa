// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public interface CounterSnapshot {
}
