// Stand-in for an ads SDK signal value, renamed.
package unnamed;

import java.util.ArrayList;

public final class ListSignal {
    public ListSignal(int kind, ArrayList values) {
    }
}
