// Stand-in for a Play services AIDL interface, renamed.
package unnamed;

public interface RemoteInterface {
}
