// Stand-in for a Play services internal; declarations only.
package unnamed;

public interface AccountAccessor {
}
