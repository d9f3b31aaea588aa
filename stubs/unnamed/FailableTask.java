package unnamed;

// Stand-in for a Mobile Ads SDK task that can fail, renamed.
public interface FailableTask {
    void setFailure(Throwable error);
}
