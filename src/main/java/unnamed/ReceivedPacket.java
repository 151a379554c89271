/*
 * Holds either a parsed SSH packet with its sequence and message numbers, or a received UDP
 * datagram's length and sender, depending on which constructor built it. The datagram constructor
 * delegates with a null payload and zeros, so its three packet fields are always null, 0 and 0.
 */
package unnamed;

public final class ReceivedPacket {
   public final SshPacket payload;
   public final long sequenceNumber;
   public final int messageNumber;

   public ReceivedPacket(SshPacket payload, long sequenceNumber, int messageNumber) {
      this.payload = payload;
      this.sequenceNumber = sequenceNumber;
      this.messageNumber = messageNumber;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ReceivedPacket) {
            ReceivedPacket other = (ReceivedPacket) o;
            // The payload is compared by reference, not with equals.
            if (this.payload != other.payload) {
               return false;
            }

            // Datagram fields take part in equality too, so two datagrams with null payloads still
            // differ by length, host or port.
            if (this.sequenceNumber == other.sequenceNumber && this.messageNumber == other.messageNumber
                  && this.length == other.length && java.util.Objects.equals(this.srcHost, other.srcHost)
                  && this.srcPort == other.srcPort) {
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // A null payload hashes as zero. Equal packets share one payload
      // instance, so their hashes match.
      return Integer.hashCode(this.messageNumber) + HashCombiner.combine(java.util.Objects.hashCode(this.payload) * 31, 31, this.sequenceNumber);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("ReceivedPacket(payload=");
      sb.append(this.payload);
      sb.append(", sequenceNumber=");
      sb.append(this.sequenceNumber);
      sb.append(", messageNumber=");
      sb.append(this.messageNumber);
      sb.append(")");
      return sb.toString();
   }

   /** A datagram read from a tunnel's UDP connection: the bytes copied and the sender. */
   public int length;
   public String srcHost;
   public int srcPort;

   public ReceivedPacket(int length, String srcHost, int srcPort) {
      // The datagram fields are set after delegation and are not final, so packet instances keep
      // their defaults of 0 and null.
      this((SshPacket) null, 0L, 0);
      this.length = length;
      this.srcHost = srcHost;
      this.srcPort = srcPort;
   }
}
