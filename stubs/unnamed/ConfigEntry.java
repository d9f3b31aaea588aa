package unnamed;

import org.json.JSONObject;

// Stand-in for a Mobile Ads SDK config entry, renamed.
public final class ConfigEntry {
    public String key;
    public JSONObject value;
}
