/*
 * Holds one fixed-size block of cells for a segmented, lock-free channel and undoes a cell when
 * the coroutine parked in it is cancelled. Each cell uses two adjacent slots of one atomic array:
 * the even slot holds the element and the odd slot holds the cell's state, which is a waiter, a
 * callback or a ChannelSymbols marker. resumeCell reads the element first, then loops on the state
 * with compare-and-set until the state is settled. On the way it clears the element, tells the
 * channel the slot is finished and passes a sender's element to the undelivered-element handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public final class ChannelSegment extends ConcurrentSegment {
   public final AtomicReferenceArray cells;
   public final ChannelFactory channel;

   public ChannelSegment(long id, ChannelSegment prev, ChannelFactory channel, int pointers) {
      super(id, prev, pointers);
      this.channel = channel;
      // Two slots per cell, so cell i occupies slot 2i for its element and slot 2i+1 for its
      // state.
      this.cells = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
   }

   @Override
   public final int getSegmentSize() {
      return ChannelSymbols.SEGMENT_SIZE;
   }

   @Override
   public final void resumeCell(int index, CoroutineContext context) {
      int segmentSize = ChannelSymbols.SEGMENT_SIZE;
      boolean isSender;
      if (index >= segmentSize) {
         isSender = true;
      } else {
         isSender = false;
      }

      if (isSender) {
         index -= segmentSize;
      }

      // The element is read before the state loop, because setState clears that slot before the
      // handler needs the value.
      Object element = this.cells.get(index * 2);

      while(true) {
         Object state = this.getCell(index);
         boolean isCallback = state instanceof ItemCallback;
         ChannelFactory channel;
         if (isCallback || state instanceof Waiter) {
            // A failed swap means another thread changed the state, so the loop rereads it and
            // decides again.
            if (!this.compareAndSetCell(index, state, isSender ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RCV)) {
               continue;
            }

            this.setState(index, (Object)null);
            this.finishSlot(index, !isSender);
            if (isSender) {
               channel = this.channel;
               channel.getClass();
               Function1 handler = channel.onUndeliveredElement;
               if (handler != null) {
                  CommonUtils2.invokeWithHandler(handler, element, context);
               }
            }
         } else {
            // The state was already marked interrupted, so only the element cleanup and the
            // handler remain, and finishSlot is not called again.
            if (state == ChannelSymbols.INTERRUPTED_SEND || state == ChannelSymbols.INTERRUPTED_RCV) {
               this.setState(index, (Object)null);
               if (isSender) {
                  channel = this.channel;
                  channel.getClass();
                  Function1 handler = channel.onUndeliveredElement;
                  if (handler != null) {
                     CommonUtils2.invokeWithHandler(handler, element, context);
                  }
               }
               break;
            }

            // Another party is in the middle of resuming this cell, so the loop spins until it
            // publishes a final state.
            if (state == ChannelSymbols.RESUMING_BY_RCV || state == ChannelSymbols.RESUMING_BY_EB) {
               continue;
            }

            // DONE_RCV, BUFFERED and CHANNEL_CLOSED leave nothing to undo, and any other state
            // goes to throwIllegalState.
            if (state != ChannelSymbols.DONE_RCV && state != ChannelSymbols.BUFFERED && state != ChannelSymbols.CHANNEL_CLOSED) {
               TinkFunctionDispatcher.throwIllegalState(state, "unexpected state: ");
            }

            return;
         }

         return;
      }

   }

   public final boolean compareAndSetCell(int index, Object expect, Object update) {
      int slot = index * 2 + 1;

      AtomicReferenceArray cells;
      do {
         cells = this.cells;
         // The swap is retried while the slot still holds expect, by reference, so false is
         // returned only once the slot holds something else.
         if (cells.compareAndSet(slot, expect, update)) {
            return true;
         }
      } while(cells.get(slot) == expect);

      return false;
   }

   public final Object getCell(int index) {
      return this.cells.get(index * 2 + 1);
   }

   public final void finishSlot(int index, boolean isSender) {
      if (isSender) {
         ChannelFactory channel = this.channel;
         channel.getClass();
         long segmentSize = (long)ChannelSymbols.SEGMENT_SIZE;
         // The global cell number is id * SEGMENT_SIZE + index, so with a size of 32, cell 4 of
         // segment 3 is cell 100.
         channel.awaitBufferExpansion(id * segmentSize + (long)index);
      }

      // Reached for both flag values, so every finished slot is counted by onSlotCleaned.
      this.onSlotCleaned();
   }

   public final void setState(int index, Object state) {
      this.cells.set(index * 2, state);
   }

   public final void setCell(int index, Object cell) {
      this.cells.set(index * 2 + 1, cell);
   }
}
