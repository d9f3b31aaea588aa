/*
 * Runs subclass work in doWork and routes any Exception it throws to an optional handler instead
 * of letting it escape run.
 */
package unnamed;

public abstract class ErrorReportingRunnable implements Runnable
{
    public final ErrorHandler errorHandler;
    
    public ErrorReportingRunnable() {
        this.errorHandler = null;
    }
    
    public ErrorReportingRunnable(final ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
    
    public abstract void doWork();
    
    @Override
    public final void run() {
        try {
            this.doWork();
        }
        catch (Exception ex) {
            // With no handler, as after the no-argument constructor, the exception is dropped;
            // Errors are not caught at all.
            final ErrorHandler errorHandler = this.errorHandler;
            if (errorHandler != null) {
                errorHandler.onError(ex);
            }
        }
    }
}
