/*
 * Exception that carries only its message; the cause argument is null-checked but not stored.
 */
package unnamed;

public final class WrappedCauseException extends Exception {
    public WrappedCauseException(String message, ErrorCause error) {
        super(message);
        ErrorUtil.checkNotNull(error);
    }
}
