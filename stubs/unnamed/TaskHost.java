// Stand-in for a Play Billing internal; declarations only.
package unnamed;

public interface TaskHost {
}
