// Stand-in for AppCompat's MenuPopup, renamed.
package unnamed;

public interface PopupView {
    void setCallback(SharedHandle callback);
}
