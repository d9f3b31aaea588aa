// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

public class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29(WindowInsetsCompat insets) {
    }
}
