// Stand-in for a Guava internal; declarations only.
package unnamed;

public final class FailureResult {
    public FailureResult(Throwable cause) {
    }
}
