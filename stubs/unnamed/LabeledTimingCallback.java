package unnamed;

// Stand-in for a library labelled elapsed-time callback, renamed.
public interface LabeledTimingCallback {
    void reportElapsedWithLabel(int groupId, long startTime, String label);
}
