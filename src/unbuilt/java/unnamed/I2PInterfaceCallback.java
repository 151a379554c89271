/*
 * Callback that forwards its argument, together with the stored I2PInterfacePeer, to one of two
 * static calls chosen by kind.
 */
package unnamed;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.i2p.I2PInterface;
import network.reticulum.interfaces.i2p.I2PInterfacePeer;

public final class I2PInterfaceCallback implements ResultCallback3 {
   public final byte kind;

   public final I2PInterfacePeer peer;


   public I2PInterfaceCallback(I2PInterfacePeer peer, byte kind) {
      this.kind = kind;
      this.peer = peer;
   }

   @Override
   public Object invoke(Object p1) {
      I2PInterfacePeer peer = this.peer;
      // Kind 0 casts the argument to Interface; every other kind casts it to byte[]. A mismatched
      // argument therefore throws ClassCastException.
      switch (kind) {
         case 0:
            return I2PInterface.e(
               peer, (Interface)p1
            );
         default:
            return I2PInterfacePeer.e(peer, (byte[])p1);
      }

   }
}
