/*
 * Byte array wrapper compared, hashed and printed by the array's contents, so two wrappers of
 * equal bytes are equal.
 */
package unnamed;

import java.util.Arrays;

public final class InlineBytes implements ByteWrapper {
   public final byte[] bytes;

   public InlineBytes(byte[] bytes) {
      // The array is kept as passed, not copied; changing it later changes equality and hash.
      this.bytes = bytes;
   }

   public boolean equals(Object other) {
      boolean same;
      if (other instanceof InlineBytes && Arrays.equals(((InlineBytes)other).bytes, this.bytes)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   public int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   public String toString() {
      return "Inline(bytes=" + Arrays.toString(this.bytes) + ")";
   }
}
