package unnamed;

// Stand-in for a Mobile Ads SDK service host, renamed.
public interface AdServiceHost {
}
