/*
 * Iterates over an ElementArray's elements by index, starting at -1. hasNext checks the next index
 * against owner.size, so with size 2 the iterator visits indexes 0 and 1 and then stops.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator {
	public final ElementArray owner;
	public int index;

   @Override
   public final boolean hasNext() {
	   int marker = ElementArray.sharedCount;
	   return this.index + 1 < this.owner.size;
   }

   @Override
   public final Object next() {
	  int marker = ElementArray.sharedCount;
	  if (this.hasNext()) {
		  if (this.owner.elements[++this.index] == null) {
			  return null;
		  }
		  TinkKeyFunctions2.throwClassCast();
		  return null;
	  }
	  // Calling next with no elements left goes to JsonRpcErrors.noMoreElements.
	  JsonRpcErrors.noMoreElements();
	  return null;
   }

   public ArrayIterator(ElementArray owner) {
	   this.owner = owner;
	   this.index = -1;
   }
}
