// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class LoggerHolder {
    public ResultFuture future;
}
