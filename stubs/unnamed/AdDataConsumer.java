package unnamed;

// Stand-in for a Mobile Ads SDK consumer of ad data, renamed.
public interface AdDataConsumer {
    void accept(ParcelableAdData data);
}
