/*
 * Receives either a JSONObject response or an error message string.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonListener {
    void onResponse(JSONObject response);
    void onError(String message);
}
