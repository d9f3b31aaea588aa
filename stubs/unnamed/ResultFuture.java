// Stand-in for a Mobile Ads internal; declarations only.
package unnamed;

public class ResultFuture {
    public Object state;

    public void fail(String where, Throwable error) {
    }

    public void complete() {
    }

    public void set(Object value) {
    }

    public void setException(Throwable error) {
    }
}
