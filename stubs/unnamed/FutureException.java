// Stand-in for Guava's AbstractFuture failure exception, renamed.
package unnamed;

public final class FutureException extends Exception {
    public FutureException(String message, int kind) {
        super(message);
    }
}
