/*
 * FileResult case that wraps a Throwable; its equality, hash and text form all come from that
 * cause.
 */
package unnamed;

public final class IoError implements FileResult {
   public final Throwable cause;

   public IoError(Throwable cause) {
      // getClass() throws NullPointerException for a null cause, so cause is never null after
      // construction.
      cause.getClass();
      this.cause = cause;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof IoError) {
            return Objects2.q(this.cause, ((IoError)other).cause);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.cause.hashCode();
   }

   @Override
   public final String toString() {
      return "IoError(cause=" + this.cause + ')';
   }
}
