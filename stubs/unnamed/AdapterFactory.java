// Stand-in for a Mobile Ads SDK internal; declarations only.
package unnamed;

import org.json.JSONObject;

public interface AdapterFactory {
    AdapterWrapper create(String adapterName, JSONObject settings) throws AdapterCreationException;
}
