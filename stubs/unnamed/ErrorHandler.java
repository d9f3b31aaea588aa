// Stand-in for a library error callback, renamed.
package unnamed;

public interface ErrorHandler {
    void onError(Exception error);
}
