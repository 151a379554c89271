/*
 * Immutable triple of issuer, authorization endpoint and token endpoint strings, compared field by
 * field with String.equals and hashed from all three.
 */
package unnamed;

public final class Endpoints {
   public final String authorizationEndpoint;
   public final String issuer;
   public final String tokenEndpoint;

   public Endpoints(String issuer, String authorizationEndpoint, String tokenEndpoint) {
      this.issuer = issuer;
      this.authorizationEndpoint = authorizationEndpoint;
      this.tokenEndpoint = tokenEndpoint;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Endpoints) {
            Endpoints endpoints = (Endpoints) other;
            // Each field of this object is dereferenced, so a null field here throws; a null field
            // on the other object only makes the result false.
            if (this.issuer.equals(endpoints.issuer)
               && this.authorizationEndpoint.equals(endpoints.authorizationEndpoint)
               && this.tokenEndpoint.equals(endpoints.tokenEndpoint)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The issuer hash is multiplied by 31 and folded with the authorization endpoint through
      // combineString, then the token endpoint hash is added.
      return this.tokenEndpoint.hashCode()
         + HashUtils.combineString(this.issuer.hashCode() * 31, 31, this.authorizationEndpoint);
   }

   @Override
   public final String toString() {
      return "Endpoints(issuer="
         + this.issuer
         + ", authorizationEndpoint="
         + this.authorizationEndpoint
         + ", tokenEndpoint="
         + this.tokenEndpoint
         + ')';
   }
}
