// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class ContentBuffer {
    public int count;

    public ContentBuffer(int a, int b, int c, int d, int e, int f, int g, boolean flag) {
    }

    public void finish() {}
}
