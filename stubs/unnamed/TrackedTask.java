package unnamed;

// Stand-in for a Mobile Ads SDK tracked task, renamed.
public interface TrackedTask {
}
