package unnamed;

/**
 * Told which row of a ListMenuView was tapped.
 */
public interface ItemSelectionListener {
    void onItemSelected(int index);
}
