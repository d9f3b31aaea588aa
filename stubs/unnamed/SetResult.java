// Stand-in for a library set result, renamed.
package unnamed;

import java.util.Set;

public final class SetResult {
    public SetResult(Set set) {
    }
}
