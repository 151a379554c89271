/*
 * Wraps a ProxyEndpoint as the valid case. Equality, hashing and the Valid(endpoint=...) text all
 * come from the wrapped endpoint, so two wrappers are equal exactly when their endpoints are. A
 * null endpoint would throw in hashCode and equals.
 */
package unnamed;

public final class ValidEndpoint extends NodeProcessorKt {
   public final ProxyEndpoint endpoint;

   public ValidEndpoint(ProxyEndpoint endpoint) {
      this.endpoint = endpoint;
   }

   @Override
   public final String toString() {
      return "Valid(endpoint=" + this.endpoint + ")";
   }

   @Override
   public final int hashCode() {
      return this.endpoint.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ValidEndpoint) {
            ValidEndpoint valid = (ValidEndpoint)other;
            if (this.endpoint.equals(valid.endpoint)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
