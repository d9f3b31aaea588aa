// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

public interface CuiEventEnvelope {
    static MenuLayerFactory newBuilder() {
        return null;
    }

    void setEvent(CuiEventProto event);
}
