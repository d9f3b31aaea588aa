package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for AppCompat's Toolbar (its menu view and menu host helper).
public abstract class Toolbar extends View {
    public ActionMenuView mMenuView;
    public MenuHostHelper mMenuHostHelper;

    public Toolbar(Context context) {
        super(context);
    }

    public static final class MenuHostHelper {
        public CopyOnWriteArrayList mMenuProviders;
    }
}
