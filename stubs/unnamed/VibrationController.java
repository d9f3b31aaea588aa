// Stand-in for a library vibration setting controller, renamed.
package unnamed;

public interface VibrationController {
    void setMode(VibrationMode mode, boolean save);
}
