package unnamed;

// Stand-in for a Mobile Ads SDK device tier enum, renamed.
public enum AdvertisedMemoryTier {
    ;
    public int value;
}
