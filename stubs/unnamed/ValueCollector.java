package unnamed;

// Stand-in for kotlinx.coroutines' FlowCollector, renamed.
public interface ValueCollector {
}
