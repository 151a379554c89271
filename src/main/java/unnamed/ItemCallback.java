/*
 * Declares a callback that receives a list item and its position.
 */
package unnamed;

public interface ItemCallback {

    void onItem(ListItem item, int position);
}
