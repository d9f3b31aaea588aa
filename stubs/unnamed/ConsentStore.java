package unnamed;

// Stand-in for a Mobile Ads SDK consent store, renamed.
public class ConsentStore {
    public void update(int npa, long timestamp) {
    }
}
