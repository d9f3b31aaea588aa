package unnamed;

// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener, renamed.
public interface ItemClickListener {
}
