package unnamed;

// Stand-in for a library signal and reset listener, renamed; its implementer lacks SignalListener's methods, so they are plain here.
public interface ResetListener extends SignalListener {
    void onSignal(int position);

    void onReset();

    default void handleResult(ResultData result) {
    }

    default void handleCancel() {
    }
}
