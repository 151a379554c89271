/*
 * Final FixedBlock subclass that only passes its index to the superclass.
 */
package unnamed;

public final class IndexedItem extends FixedBlock {
   public IndexedItem(int index) {
      super(index);
   }
}
