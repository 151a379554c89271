/*
 * List iterator over either an Object array from a starting index, or a single element treated as
 * a one-item list; the base class holds index and size and answers hasNext and hasPrevious.
 */
package unnamed;

public final class ArrayRangeIterator extends IndexedListIterator {
   // 0: iterates over an array; 1: yields a single element.
   public final byte kind;
   public final Object array;

   public ArrayRangeIterator(Object[] array, int index, int size) {
      super(index, size);
      this.kind = 0;
      this.array = array;
   }

   /**
    * next reads the element at index and then advances, while previous steps back first and then
    * reads, so next followed by previous returns the same element: from index 0 on an array of
    * three, next gives item 0 and leaves index 1, then previous gives item 0 again and leaves
    * index 0.
    */
   @Override
   public final Object next() {
      byte kind = this.kind;
      Object array = this.array;
      switch (kind) {
         case 0:
            if (this.hasNext()) {
               int current = this.index;
               this.index = current + 1;
               return ((Object[]) array)[current];
            } else {
               IteratorErrors.throwNoSuchElement();
               return null;
            }
         default:
            if (this.hasNext()) {
               this.index++;
               return array;
            } else {
               IteratorErrors.throwNoSuchElement();
               return null;
            }
      }
   }

   @Override
   public final Object previous() {
      byte kind = this.kind;
      Object array = this.array;
      switch (kind) {
         case 0:
            if (this.hasPrevious()) {
               int current = this.index - 1;
               this.index = current;
               return ((Object[]) array)[current];
            } else {
               IteratorErrors.throwNoSuchElement();
               return null;
            }
         default:
            if (this.hasPrevious()) {
               this.index--;
               return array;
            } else {
               IteratorErrors.throwNoSuchElement();
               return null;
            }
      }
   }

   public ArrayRangeIterator(Object element, int index) {
      super(index, 1);
      this.kind = 1;
      this.array = element;
   }
}
