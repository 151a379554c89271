/*
 * Forwards tab selection and reselection, with the tab index, to static ImageWidget handlers for
 * the widget given at construction.
 */
package unnamed;

public class ScrollStateListener extends DiscoveryAdapter {
   public final ImageWidget widget;

   public ScrollStateListener(ImageWidget widget) {
      super(widget);
      this.widget = widget;
   }

   @Override
   public final void onTabReselected(int index) {
      ImageWidget.reselectTab(this.widget, index);
   }

   @Override
   public final void onTabSelected(int index) {
      ImageWidget.selectTab(this.widget, index);
   }
}
