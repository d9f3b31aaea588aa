package unnamed;

// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback, renamed.
public interface InstallDiagnostics {
    void onProfileCompressed();

    void onResultReceived(int code, Object data);
}
