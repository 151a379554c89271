/*
 * An ArrayList with no added state; its removeRange drops fromIndex up to but not including
 * toIndex, so (1, 3) removes two elements.
 */
package unnamed;

import java.util.ArrayList;

// Makes ArrayList.removeRange callable from outside the class.
public final class RangeRemovableList extends ArrayList {
   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      super.removeRange(fromIndex, toIndex);
   }

   public RangeRemovableList() {}

   public RangeRemovableList(int initialCapacity) {
      super(initialCapacity);
   }
}
