// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public ErrorReporters errorReporter;
    public SharedState sharedState;
    public UiThreadUtil uiThreadHelper;
    public AccessGate gatekeeper;
    public OverlayLauncher overlayLauncher;
}
