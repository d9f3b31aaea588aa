package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the stack trace of an uncaught exception to Error.log in the given folder, then hands the
 * exception on to the handler that was the default before. Every screen installs one, so a handler
 * found there that is itself a CrashReportHandler is skipped over to keep the chain one deep.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final String filesDir;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReportHandler(String filesDir) {
        this.filesDir = filesDir;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashReportHandler) {
            previous = ((CrashReportHandler) previous).previousHandler;
        }
        this.previousHandler = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(filesDir, "Error.log")))) {
            error.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }
}
