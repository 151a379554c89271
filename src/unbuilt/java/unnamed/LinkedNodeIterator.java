/*
 * Iterates linked nodes from cursor up to and including tail, and keeps both ends valid when
 * onNodeRemoved reports a node leaving the list.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends LinkedNodeBase implements Iterator {
   public LinkedNode tail;
   public LinkedNode cursor;

   @Override
   public final void onNodeRemoved(LinkedNode pSelf) {
      LinkedNode cursor = this.cursor;
      // Removing the node that is both cursor and tail ends iteration; otherwise a removed tail
      // steps back and a removed cursor steps forward, stopping at the tail.
      if(this.tail == pSelf && pSelf == cursor) {
         this.cursor = cursor = null;
         this.tail = null;
      }

      if(this.tail == pSelf) {
         this.tail = this.tail.previous;
      }

      if(this.cursor == pSelf) {
         this.cursor = cursor == this.tail || this.tail == null?null:this.cursor.next;
      }

   }

   public final boolean hasNext() {
      return this.cursor != null;
   }

   public final Object next() {
      LinkedNode cursor = this.cursor;
      this.cursor = this.cursor == this.tail || this.tail == null?null:this.cursor.next;
      return cursor;
   }

}
