/*
 * Accumulates bytes in an array that grows on demand; size counts the bytes in use and data.length
 * is the capacity. Both append methods grow the array to twice its length or to the exact need,
 * whichever is larger. byteAt, length, toByteArray and toString read only the first size bytes.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import java.nio.charset.StandardCharsets;

public final class GrowableByteBuffer implements Modifier {
   public byte[] data;
   public int size;

   public GrowableByteBuffer(int capacity) {
      if (capacity >= 0) {
         this.data = new byte[capacity];
      } else {
         Preconditions.throwIllegalArgumentMessage("Buffer capacity may not be negative");
         throw null;
      }
   }

   // Leaves the backing array unset.
   public GrowableByteBuffer() {
   }

   /**
    * Growth example: with capacity 4 and size 4, appending one byte allocates max(8, 5) = 8 and
    * copies the four existing bytes.
    */
   public final void appendByte(int value) {
      int newSize = this.size + 1;
      byte[] current = this.data;
      byte[] target = current;
      if (newSize > current.length) {
         target = new byte[Math.max(current.length << 1, newSize)];
         System.arraycopy(this.data, 0, target, 0, this.size);
         this.data = target;
      }

      target[this.size] = (byte)value;
      this.size = newSize;
   }

   public final void appendRange(int offset, int count, byte[] source) {
      // A null source is ignored.
      if (source != null) {
         if (offset >= 0 && offset <= source.length && count >= 0) {
            int end = offset + count;
            // The end >= 0 test catches int overflow of offset + count. For example, offset 10
            // with count Integer.MAX_VALUE wraps to a negative end.
            if (end >= 0 && end <= source.length) {
               if (count == 0) {
                  return;
               }

               int newSize = this.size + count;
               byte[] current = this.data;
               byte[] target = current;
               if (newSize > current.length) {
                  // Appending 10 bytes to a full 4-byte buffer needs 14, which exceeds the doubled
                  // 8, so the array grows straight to 14.
                  target = new byte[Math.max(current.length << 1, newSize)];
                  System.arraycopy(this.data, 0, target, 0, this.size);
                  this.data = target;
               }

               System.arraycopy(source, offset, target, this.size, count);
               this.size = newSize;
               return;
            }
         }

         Unreachable.outOfBounds();
      }
   }

   @Override
   public final byte byteAt(int index) {
      // Checked against size, not capacity, so spare bytes beyond size are never returned.
      if (index >= 0 && index < this.size) {
         return this.data[index];
      } else {
         Unreachable.outOfBounds();
         return 0;
      }
   }

   @Override
   public final int length() {
      return this.size;
   }

   @Override
   public final byte[] toByteArray() {
      int length = this.size;
      byte[] copy = new byte[length];
      if (length > 0) {
         System.arraycopy(this.data, 0, copy, 0, length);
      }

      return copy;
   }

   @Override
   public final String toString() {
      // ISO-8859-1 maps each byte to one char of value 0 to 255, so the string's length always
      // equals size.
      return new String(this.data, 0, this.size, StandardCharsets.ISO_8859_1);
   }
}
