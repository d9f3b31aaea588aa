// Stand-in for an AndroidX Core internal; declarations only.
package unnamed;

public interface WindowInsetsImpl {
    Insets getSystemWindowInsets();

    Insets getInsets(int typeMask);
}
