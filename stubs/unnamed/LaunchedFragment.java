// Stand-in for an AndroidX Fragment internal; declarations only.
package unnamed;

public class LaunchedFragment {
    public String who;
    public int requestCode;
}
