/*
 * Error value that carries only a message, with value equality, hashing and a readable string all
 * built from that message.
 */
package unnamed;

public final class NetworkError implements ErrorCause {
   public final String message;

   public NetworkError(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits. Otherwise equality depends on the message alone, and a null
      // message would throw here and in hashCode.
      if (this != other) {
         if (other instanceof NetworkError) {
            NetworkError error = (NetworkError)other;
            if (this.message.equals(error.message)) {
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
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("NetworkError(message=").append(this.message).append(")").toString();
   }
}
