package unnamed;

import android.content.Context;
import android.view.View;

// Stand-in for a view that receives IME content (an AppCompat edit text), renamed.
public abstract class ContentReceiverView extends View {
    public ContentReceiverView(Context context) {
        super(context);
    }
}
