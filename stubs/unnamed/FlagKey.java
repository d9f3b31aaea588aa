package unnamed;

// Stand-in for a Mobile Ads SDK flag key, renamed.
public final class FlagKey extends Flag {
}
