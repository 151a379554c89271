package unnamed;

import android.hardware.usb.UsbDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the local state of owner.probeDevices across suspensions, so the call can continue where
 * it stopped.
 */
public final class UsbDeviceContinuation extends Continuation2 {
   public UsbDevice device;
   public byte[] buffer;
   public Iterator iterator;
   public List list;
   public ArrayList results;
   public Object result;
   public int label;
   public final TimeSource owner;

   public UsbDeviceContinuation(TimeSource owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws IOException {
      this.result = result;
      // The top bit of label marks a resumed call. probeDevices is re-entered with this object,
      // which carries the state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.probeDevices(null, null, null, this);
   }
}
