// Stand-in for a library vibration mode enum, renamed.
package unnamed;

public enum VibrationMode {
    NONE, SHAKE, FLICK
}
