/*
 * Key pairing an object, compared by identity rather than by equals, with an int index.
 */
package unnamed;

public final class IdentityIntKey {
   public final Object target;
   public final int index;

   public IdentityIntKey(Object target, int index) {
      this.target = target;
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof IdentityIntKey)) {
         return false;
      } else {
         IdentityIntKey key = (IdentityIntKey)other;
         return this.target == key.target && this.index == key.index;
      }
   }

   @Override
   public final int hashCode() {
      // identityHashCode agrees with the == test in equals, so targets with equal contents still
      // hash apart.
      return System.identityHashCode(this.target) * 65535 + this.index;
   }
}
