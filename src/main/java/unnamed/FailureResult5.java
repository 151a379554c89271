/*
 * A login outcome that carries a failure message and compares by that message alone. Equal
 * messages make equal results, and hashCode is the message's hash, so a null message would throw
 * there.
 */
package unnamed;

public final class FailureResult5 implements LoginOutcome {
   public final String message;

   public FailureResult5(String message) {
      this.message = message;
   }

   @Override
   public final String toString() {
      return Strings.build("Failure(message=", this.message, ")");
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FailureResult5) {
            FailureResult5 failure = (FailureResult5)other;
            if (this.message.equals(failure.message)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
