/*
 * Callback contract for tab selection, reselection and scroll offset, each reported by position.
 */
package unnamed;

public interface TabSelectionListener {
    void onTabReselected(int position);

    void onTabScrolled(int position, float offset);

    void onTabSelected(int position);
}
