/*
 * Value object for a termination caused by a signal: the signal name, whether a core was dumped,
 * and an error message. Equality, hashing and text form all use those three fields.
 */
package unnamed;

public final class SignalMessage implements TerminationReason {
   public final String signalName;
   public final boolean coreDumped;
   public final String errorMessage;

   public SignalMessage(String signalName, String errorMessage, boolean coreDumped) {
      // Rejects a null error message up front with NullPointerException. The signal name gets no
      // such check here.
      errorMessage.getClass();
      this.signalName = signalName;
      this.coreDumped = coreDumped;
      this.errorMessage = errorMessage;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SignalMessage) {
            SignalMessage that = (SignalMessage)other;
            // Two instances are equal only when name, core-dump flag and message all match. Any
            // other class is unequal.
            if(this.signalName.equals(that.signalName) && this.coreDumped == that.coreDumped && Objects2.areEqual(this.errorMessage, that.errorMessage)) {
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
      // Mixes the same three fields that equals compares, so equal signals give equal hashes.
      return this.errorMessage.hashCode() + HashUtils.hashWithBoolean(this.signalName.hashCode() * 31, 31, this.coreDumped);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Signal(signalName=");
      builder.append(this.signalName);
      builder.append(", coreDumped=");
      builder.append(this.coreDumped);
      builder.append(", errorMessage=");
      return HashUtils.appendAndClose(builder, this.errorMessage, ")");
   }
}
