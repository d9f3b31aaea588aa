// Stand-in for the ads SDK's runtime singleton with its error reporter, renamed.
package unnamed;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final Reporter errorReporter = (where, error) -> { };
    public final Object clock = new Object();

    public interface Reporter {
        void report(String where, Throwable error);
    }
}
