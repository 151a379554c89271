package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Channel-open message that carries a send callback. Equality includes that callback, so otherwise
 * identical messages with different callbacks are unequal.
 */
public final class OpenChannelMessage extends AbstractSubject {

   public final String channelType;
   public final int localChannelNumber;
   public final int initialWindowSize;
   public final char maxPacketSize;
   public final Function1 send;


   public OpenChannelMessage(String channelType, int localChannelNumber, int initialWindowSize, int maxPacketSize, MutableTask send) {
      this.channelType = channelType;
      this.localChannelNumber = localChannelNumber;
      this.initialWindowSize = initialWindowSize;
      // The char cast keeps only the low 16 bits, read as unsigned. For example, 65536 becomes 0
      // and 70000 becomes 4464.
      this.maxPacketSize = (char)maxPacketSize;
      this.send = send;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof OpenChannelMessage) {
            OpenChannelMessage message = (OpenChannelMessage)other;
            if(!this.channelType.equals(message.channelType) || this.localChannelNumber != message.localChannelNumber || this.initialWindowSize != message.initialWindowSize || this.maxPacketSize != message.maxPacketSize || !Intrinsics.areEqual(this.send, message.send)) {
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
      int hash = this.channelType.hashCode() * 31;
      hash = ColumnMapHelper.mix(this.localChannelNumber, hash, 31);
      hash = ColumnMapHelper.mix(this.initialWindowSize, hash, 31);
      hash = ColumnMapHelper.mix(this.maxPacketSize, hash, 31);
      // A null send contributes 0 to the hash.
      Function1 send = this.send;
      return hash + (send == null ? 0 : send.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = ExceptionsKt.buildFiveParts(this.localChannelNumber, "OpenChannel(channelType=", this.channelType, ", localChannelNumber=", ", initialWindowSize=");
      FieldAppender.appendFields(this.initialWindowSize, this.maxPacketSize, ", maxPacketSize=", ", send=", builder);
      builder.append(this.send);
      builder.append(")");
      return builder.toString();
   }
}
