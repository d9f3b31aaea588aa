/*
 * Receives named events with parameters as either a Map or JSONObject.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface EventListener {
    void reportEvent(String name, Map params);
    void reportEventJson(String name, JSONObject params);
}
