// Stand-in for a WorkManager internal; declarations only.
package unnamed;

public abstract class TrackedConstraint extends Constraint {
}
