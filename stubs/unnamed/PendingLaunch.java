package unnamed;

// Stand-in for AndroidX fragment's LaunchedFragmentInfo, renamed.
public final class PendingLaunch {
    public String fragmentWho;
    public int requestCode;
}
