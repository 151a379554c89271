/*
 * GroupingSource over a list of WorkspaceItem objects. Iteration walks the list as given, and
 * mapItem turns each item into its grouping key: the kind's name string for variant 0, and the
 * kind value itself for any other variant.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SwitchableIterable implements GroupingSource {
   public final byte variant;
   public final Iterable items;

   public SwitchableIterable(byte variant, List items) {
      this.variant = variant;
      this.items = items;
   }

   @Override
   public final Object mapItem(Object item) {
      switch (this.variant) {
         case 0:
            return ((WorkspaceItem)item).kind.name();
         default:
            return ((WorkspaceItem)item).kind;
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.variant) {
         case 0:
            return this.items.iterator();
         default:
            return this.items.iterator();
      }
   }
}
