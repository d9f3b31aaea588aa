package unnamed;

import java.util.List;

// Stand-in for a Mobile Ads SDK config response, renamed.
public final class ConfigResponse {
    public Payload payload;

    public static final class Payload {
        public List entries;
    }
}
