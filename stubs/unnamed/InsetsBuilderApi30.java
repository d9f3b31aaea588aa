// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(WindowInsetsCompat insets) {
    }
}
