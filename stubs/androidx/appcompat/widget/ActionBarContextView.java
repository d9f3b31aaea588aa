// Stand-in for AppCompat's ActionBarContextView with its renamed members; declarations only.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class ActionBarContextView extends View {
    public int D;
    public int E;
    public int F;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public void k() {
    }
}
