/*
 * Contract for a popup that exposes its list view, its visibility, dismiss and show.
 */
package unnamed;

public interface PopupController {
   PopupListView getListView();

   boolean isShowing();

   void dismiss();

   void show();
}
