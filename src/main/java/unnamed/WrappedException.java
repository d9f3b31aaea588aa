/*
 * Unchecked exception carrying a message and cause, or only a cause.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
	public WrappedException(String message, Throwable cause) {
		super(message, cause);
	}

	public WrappedException(Throwable cause) {
		super(cause);
	}
}
