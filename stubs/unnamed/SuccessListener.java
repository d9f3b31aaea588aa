// Stand-in for a Play services Tasks internal; declarations only.
package unnamed;

public interface SuccessListener {
    void onSuccess(Object result);
}
