// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public interface CompletionCallback {
    void onSuccess(Object value);

    void onError(Throwable error);
}
