// Stand-in for a library clock, renamed.
package unnamed;

public interface ClockSource {
}
