// Stand-in for a Play services internal; declarations only.
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdIdClient {
    public static Object getInfo(Context context) throws IOException, PlayServicesMissingException {
        return null;
    }
}
