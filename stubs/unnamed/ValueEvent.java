package unnamed;

// Stand-in for a library value event with its error, renamed.
public final class ValueEvent {
    public ErrorState error;
}
