// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.AbstractCollection;

public interface CuiEventProto {
    static MenuLayerFactory newBuilder() {
        return null;
    }

    void setEventType(int value);
    void setSuccess(boolean value);
    void setTimestampMs(long value);
    void setAndroidPlatform();
    void setVersionName(String value);
    void setAppId(String value);
    void setOsVersion(String value);
    void setSdkInt(int value);
    void setAdFormat(int value);
    void setErrorCode(int value);
    void setClientVersion(long value);
    void setRequestType(int value);
    void setRequestId(String value);
    void setAdUnitId(String value);
    void setAdapterName(String value);
    void setAdapterStatus(String value);
    void setErrorMessage(String value);
    void setAttemptCount(int value);
    void setNetworkName(String value);
    void setExtraInfo(String value);
    void setExtraData(String value);
    void setLatencyMs(long value);
    void addAllEvents(AbstractCollection values);
    void setSessionData(SessionData value);
    void setSessionId(String value);
}
