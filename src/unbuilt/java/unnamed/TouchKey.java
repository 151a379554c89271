package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality uses the identity of transport but the value of keyLabel. Keys on two distinct but
 * equal transports therefore differ. keyLabel may be null, but transport must not be, because
 * hashCode dereferences it.
 */
public final class TouchKey extends CloseUtils {
   public final TransportHandle transport;
   public final String keyLabel;

   public TouchKey(TransportHandle transport, String keyLabel) {
      this.transport = transport;
      this.keyLabel = keyLabel;
   }

   @Override
   public final String getLabel() {
      return this.keyLabel;
   }

   @Override
   public final boolean equals(Object var1) {
      if(this != var1) {
         if(var1 instanceof TouchKey) {
            TouchKey var2 = (TouchKey)var1;
            if(this.transport == var2.transport && Intrinsics.areEqual(this.keyLabel, var2.keyLabel)) {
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
      int var2 = this.transport.hashCode() * 31;
      String var3 = this.keyLabel;
      return var2 + (var3 == null ? 0 : var3.hashCode());
   }

   @Override
   public final String toString() {
      return "TouchKey(transport=" + this.transport + ", keyLabel=" + this.keyLabel + ")";
   }
}
