// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

public abstract class InsetsBuilder {
    public void setSystemWindowInsets(Insets insets) {
    }

    public WindowInsetsCompat build() {
        return null;
    }
}
