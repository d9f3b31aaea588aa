package unnamed;

// Stand-in for AndroidX core's MenuHostHelper entry (a MenuProvider), renamed.
public final class MenuProviderEntry {
    public Host host;

    public interface Host {
        boolean handleSelection();

        void prepareMenu();
    }
}
