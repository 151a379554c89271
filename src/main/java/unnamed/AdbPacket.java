/*
 * Holds one packet's raw header bytes, its command code and its payload bytes in final fields.
 * Equality, hashing and text all work on the array contents, not on array identity.
 */
package unnamed;

import java.util.Arrays;

public final class AdbPacket {
   public final byte[] header;
   public final int command;
   public final byte[] payload;

   public AdbPacket(byte[] header, int command, byte[] payload) {
      this.header = header;
      this.command = command;
      this.payload = payload;
   }

   @Override
   public String toString() {
      String headerText = Arrays.toString(this.header);
      String payloadText = Arrays.toString(this.payload);
      return "AdbPacket(header=" + headerText + ", command=" + this.command + ", payload=" + payloadText + ')';
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode hashes element values, so two packets whose equal bytes sit in distinct
      // arrays get the same hash, which equals requires.
      int result = Arrays.hashCode(this.header);
      result = result * 31 + this.command;
      return result * 31 + Arrays.hashCode(this.payload);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdbPacket)) {
         return false;
      } else {
         AdbPacket packet = (AdbPacket)other;
         // Arrays.equals compares element by element, and two null arrays count as equal.
         if (!Arrays.equals(this.header, packet.header)) {
            return false;
         } else if (this.command != packet.command) {
            return false;
         } else {
            return Arrays.equals(this.payload, packet.payload);
         }
      }
   }
}
