/*
 * Immutable holder of an index, a size and a ResultCallback3 factory. The constructor takes size
 * before factory, unlike the order of the fields.
 */
package unnamed;

public final class LayoutSlot {
   public final int index;
   public final ResultCallback3 factory;
   public final int size;

   public LayoutSlot(int index, int size, ResultCallback3 factory) {
      this.index = index;
      this.size = size;
      this.factory = factory;
   }
}
