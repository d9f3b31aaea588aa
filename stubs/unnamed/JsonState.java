package unnamed;

import org.json.JSONObject;

// Stand-in for a Mobile Ads SDK JSON config holder, renamed.
public final class JsonState {
    public JSONObject config;
}
