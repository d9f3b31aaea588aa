// Stand-in for a Guava internal; declarations only.
package unnamed;

public interface SettableFutureBase {
    void setFailure(Throwable failure);
    void setResult(Object value);
}
