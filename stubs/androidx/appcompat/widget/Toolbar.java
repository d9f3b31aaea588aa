package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for AppCompat's Toolbar with its renamed members (menu view, menu host).
public abstract class Toolbar extends View {
    public ActionMenuView j;
    public MenuHost P;

    public Toolbar(Context context) {
        super(context);
    }

    public static final class MenuHost {
        public CopyOnWriteArrayList l;
    }
}
