package unnamed;

// Stand-in for a Mobile Ads SDK device tier enum, renamed.
public enum ProcessorTier {
    ;
    public int value;
}
