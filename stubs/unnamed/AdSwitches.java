package unnamed;

// Stand-in for the Mobile Ads SDK's runtime switches, renamed.
public final class AdSwitches {
    public static Switch backgroundLoading;

    public interface Switch {
        Object getValue();
    }
}
