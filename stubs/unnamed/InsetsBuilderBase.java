// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

public class InsetsBuilderBase extends InsetsBuilder {
    public InsetsBuilderBase(WindowInsetsCompat insets) {
    }
}
