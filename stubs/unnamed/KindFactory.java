package unnamed;

// Stand-in for a Mobile Ads SDK factory (merged by kind), renamed.
public final class KindFactory {
    public KindFactory(int kind) {
    }
}
