package unnamed;

// Stand-in for a Material side-sheet callback (merged by kind), renamed.
public final class TaggedCallback {
    public TaggedCallback(Object owner, int kind) {
    }
}
