// Stand-in for an ExoPlayer internal; declarations only.
package unnamed;

import java.util.List;

public class Metadata {
    public Metadata(List entries) {
    }
}
