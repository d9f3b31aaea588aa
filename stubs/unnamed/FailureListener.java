// Stand-in for a Play services Tasks internal; declarations only.
package unnamed;

public interface FailureListener {
}
