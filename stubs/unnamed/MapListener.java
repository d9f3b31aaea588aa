package unnamed;

import java.util.Map;

// Stand-in for a Mobile Ads SDK key/value config listener, renamed.
public interface MapListener {
    void onValues(Map values);
}
