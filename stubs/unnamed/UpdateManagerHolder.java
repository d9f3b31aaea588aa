// Stand-in for Play Core's AppUpdateManagerFactory holder, renamed.
package unnamed;

public final class UpdateManagerHolder {
    public static UpdateComponent instance;
}
