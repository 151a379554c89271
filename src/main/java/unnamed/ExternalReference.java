/*
 * Wraps a single URI string as a value. Two references are equal exactly when their strings are
 * equal, and the hash is the string's own hash. The constructor accepts null, but equals and
 * hashCode then throw NullPointerException.
 */
package unnamed;

public final class ExternalReference {
   public final String uri;

   public ExternalReference(String uri) {
      this.uri = uri;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ExternalReference) {
            ExternalReference reference = (ExternalReference)other;
            if (this.uri.equals(reference.uri)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.uri.hashCode();
   }

   @Override
   public final String toString() {
      return Strings.concat("External(uri=", this.uri, ")");
   }
}
