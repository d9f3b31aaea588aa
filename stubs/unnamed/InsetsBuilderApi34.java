// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

public class InsetsBuilderApi34 extends InsetsBuilder {
    public InsetsBuilderApi34(WindowInsetsCompat insets) {
    }
}
