/*
 * Item-data access for a view: a getter and a setter for its ActionView.
 */
package unnamed;

public interface MenuItemView {
    ActionView getItemData();

    void setItemData(ActionView actionView);
}
