package unnamed;

/**
 * A failure carrying a message. Equality and hash use only the message text, which must be
 * non-null because equals and hashCode dereference it.
 */
public final class FailureResult2 extends OperationResult {
   public final String message;

   public FailureResult2(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object var1) {
      if(this != var1) {
         if(var1 instanceof FailureResult2) {
            FailureResult2 var2 = (FailureResult2)var1;
            if(this.message.equals(var2.message)) {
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
      return Strings.concat("Failure(message=", this.message, ")");
   }
}
