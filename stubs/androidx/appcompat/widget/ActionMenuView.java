package androidx.appcompat.widget;

import unnamed.ItemClickListener;
import unnamed.OverflowPresenter;
import unnamed.ProxyHolder;

// Stand-in for AppCompat's ActionMenuView (its click listener, menu callback and presenter).
public class ActionMenuView {
    public ItemClickListener mOnMenuItemClickListener;
    public ProxyHolder mMenuBuilderCallback;
    public OverflowPresenter mPresenter;
}
