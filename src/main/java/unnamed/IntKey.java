/*
 * Wraps an int so that two keys are equal exactly when their values match, and uses the value
 * itself as the hash.
 */
package unnamed;

public final class IntKey {
   public final int value;

   public IntKey(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof IntKey)) {
         return false;
      } else {
         int otherValue = ((IntKey)other).value;
         return this.value == otherValue;
      }
   }

   @Override
   public final int hashCode() {
      return this.value;
   }
}
