/*
 * SSH event wrapping a TripleHandler message. Equality compares the message by identity, but
 * hashCode uses the message's own hashCode, so events around equal but distinct messages are
 * unequal.
 */
package unnamed;

public final class DhGexReply extends SshEvent {
   public final TripleHandler msg;

   public DhGexReply(TripleHandler msg) {
      this.msg = msg;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DhGexReply)) {
         return false;
      } else {
         DhGexReply reply = (DhGexReply)other;
         return this.msg == reply.msg;
      }
   }

   @Override
   public final int hashCode() {
      return this.msg.hashCode();
   }

   @Override
   public final String toString() {
      return "DhGexReply(msg=" + this.msg + ")";
   }
}
