package unnamed;

// Stand-in for a Mobile Ads SDK device tier enum, renamed.
public enum MemoryTier {
    ;
    public int value;
}
