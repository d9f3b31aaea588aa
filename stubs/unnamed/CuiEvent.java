// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public final class CuiEvent {
    public int eventType;
    public boolean success;
    public long timestampMs;
    public int adFormat;
    public int errorCode;
    public int requestType;
    public String requestId;
    public String adUnitId;
    public String adapterName;
    public String errorMessage;
    public int attemptCount;
    public String networkName;
    public String extraInfo;
    public String extraData;
    public long latencyMs;
}
