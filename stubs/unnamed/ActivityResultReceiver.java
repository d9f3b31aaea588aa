// Stand-in for an AndroidX Fragment internal; declarations only.
package unnamed;

public interface ActivityResultReceiver {
    void onActivityResult(Object result);
}
