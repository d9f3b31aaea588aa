// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class OffsetElement implements Element {
    public OffsetElement(long offset, Element element) {
    }
}
