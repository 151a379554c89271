/*
 * Lock-free task queue that hands each call to a chain of QueueCore segments. The current core
 * sits in a volatile field that is read and compare-and-swapped through Unsafe. addLast,
 * removeFirst and close each work on the current core. When the core signals that it cannot finish
 * the call, they move the field to current.next() and retry. getSize reads the core's packed state
 * word directly.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeQueue {
   /**
    * Field offset of _cur$volatile, used for every volatile read and CAS of the current core.
    */
   public static final long CUR_OFFSET;
   private volatile Object _cur$volatile;

   static {
      try {
         // The lookup runs once, at class load; a failure is rethrown unchecked, so the class
         // fails to initialize.
         CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public LockFreeQueue() {
      this._cur$volatile = new QueueCore(8, false);
   }

   public final boolean addLast(Runnable task) {
      while(true) {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         long offset = CUR_OFFSET;
         QueueCore current = (QueueCore)unsafe.getObjectVolatile(this, offset);
         // A status of 0 returns true, 1 moves on to the next core and retries, and 2 returns
         // false. Any other value retries on the field as it stands.
         int status = current.addLast(task);
         if (status != 0) {
            if (status != 1) {
               if (status != 2) {
                  continue;
               }

               return false;
            }

            QueueCore next = current.next();

            Unsafe casUnsafe;
            // Stops once this thread swaps in next, or once another thread has already moved the
            // field off current, so only one advance takes effect.
            do {
               casUnsafe = UnsafeAccess.UNSAFE;
               if (casUnsafe.compareAndSwapObject(this, CUR_OFFSET, current, next)) {
                  break;
               }
            } while(casUnsafe.getObjectVolatile(this, offset) == current);

            continue;
         }

         return true;
      }
   }

   public final void close() {
      while(true) {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         long offset = CUR_OFFSET;
         QueueCore current = (QueueCore)unsafe.getObjectVolatile(this, offset);
         // close returns once the current core accepts it; otherwise the field moves forward and
         // the next core is closed.
         if (current.close()) {
            return;
         }

         QueueCore next = current.next();

         do {
            if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, current, next)) {
               break;
            }
         } while(UnsafeAccess.UNSAFE.getObjectVolatile(this, offset) == current);
      }
   }

   // Tail index sits in bits 30..59 of the state word, head index in bits 0..29.
   public final int getSize() {
      QueueCore current = (QueueCore)UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
      // Throws NullPointerException if the field ever held null.
      current.getClass();
      long state = UnsafeAccess.UNSAFE.getLongVolatile(current, QueueCore.STATE_OFFSET);
      // Tail minus head, masked to 30 bits, stays non-negative after the tail wraps: tail 2 and
      // head 0x3ffffffe give (2 - 0x3ffffffe) & 0x3fffffff = 4.
      return (int)((state & 0xfffffffc0000000L) >> 30) - (int)(state & 0x3fffffffL) & 0x3fffffff;
   }

   public final Object removeFirst() {
      while(true) {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         long offset = CUR_OFFSET;
         QueueCore current = (QueueCore)unsafe.getObjectVolatile(this, offset);
         Object element = current.removeFirst();
         // FROZEN is the only result that moves on to the next core; any other value, null
         // included, is returned as it is.
         if (element != QueueCore.FROZEN) {
            return element;
         }

         QueueCore next = current.next();

         do {
            if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, current, next)) {
               break;
            }
         } while(UnsafeAccess.UNSAFE.getObjectVolatile(this, offset) == current);
      }
   }

   /**
    * Throws the given Throwable unchanged, checked or not, by casting it through a type variable;
    * the method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
