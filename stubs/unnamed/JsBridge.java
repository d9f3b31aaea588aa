// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface JsBridge {
    void invoke(String function, JSONObject data);
    void sendMessage(String name, Map params);
}
