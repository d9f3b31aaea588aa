// Stand-in for the ads SDK's signal source, renamed.
package unnamed;

public interface SignalSource {
}
