/*
 * Wraps a single SessionRecord as a value. equals, hashCode and toString all defer to that record,
 * so two instances are equal exactly when their records are equal, and either can stand in for the
 * other as a map or set key.
 */
package unnamed;

public final class AlreadyRiding {
   public final SessionRecord session;

   public AlreadyRiding(SessionRecord session) {
      this.session = session;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once, before the type test or any call on session.
      if (this != other) {
         if (other instanceof AlreadyRiding) {
            AlreadyRiding that = (AlreadyRiding)other;
            // Delegates to the record's own equals. A null session throws NullPointerException
            // here and in hashCode, while toString prints it as "null".
            if (this.session.equals(that.session)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.session.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AlreadyRiding(session=");
      builder.append(this.session);
      builder.append(")");
      return builder.toString();
   }
}
