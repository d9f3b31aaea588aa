package unnamed;

// Stand-in for the transport runtime's TransportContext, renamed.
public interface EventContext {
}
