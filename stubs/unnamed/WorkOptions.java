// Stand-in for the WorkManager delegate worker options, renamed.
package unnamed;

public interface WorkOptions {
}
