// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

public class PayloadHolder {
    public Object outputs;
}
