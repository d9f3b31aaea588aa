package androidx.appcompat.widget;

import unnamed.ItemClickListener;
import unnamed.OverflowPresenter;
import unnamed.ProxyHolder;

// Stand-in for AppCompat's ActionMenuView with its renamed members.
public class ActionMenuView {
    public ItemClickListener I;
    public ProxyHolder D;
    public OverflowPresenter C;
}
