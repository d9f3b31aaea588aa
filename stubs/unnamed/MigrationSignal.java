// Stand-in for an ads SDK signal value, renamed.
package unnamed;

public final class MigrationSignal {
    public MigrationSignal(Boolean supported, int kind) {
    }
}
