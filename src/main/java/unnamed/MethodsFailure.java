/*
 * A MethodResult that carries the set of allowed methods. Equality and the hash code depend only
 * on that set, so two failures with equal sets are equal and hash alike. toString prints the set.
 */
package unnamed;

import java.util.Set;

public final class MethodsFailure implements MethodResult {
   public final Set allowedMethods;

   public MethodsFailure(Set allowedMethods) {
      this.allowedMethods = allowedMethods;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MethodsFailure) {
            MethodsFailure failure = (MethodsFailure)other;
            if (allowedMethods.equals(failure.allowedMethods)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return allowedMethods.hashCode();
   }

   @Override
   public String toString() {
      return "Failure(allowedMethods=" + allowedMethods + ")";
   }
}
