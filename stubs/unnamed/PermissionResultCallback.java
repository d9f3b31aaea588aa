package unnamed;

// Stand-in for AndroidX activity's ActivityResultCallback (fragment permission results), renamed.
public interface PermissionResultCallback {
    void onPermissionsResult(Object result);
}
