/*
 * A mutable holder for a single int count whose equality, hash code and text form all come from
 * that count alone.
 */
package unnamed;

public final class DeltaCounter {
   public int count;

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (other instanceof DeltaCounter) {
            // Two instances are equal exactly when their counts match; null or any object of
            // another type is unequal.
            if (this.count == ((DeltaCounter)other).count) {
               result = matches;
            } else {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.count);
   }

   @Override
   public final String toString() {
      return TextConcat.join("DeltaCounter(count=", this.count, ")");
   }
}
