package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

/**
 * One receiver class serves two USB permission broadcasts. The kind value picks which action
 * string is accepted, and any other action is ignored.
 */
public final class UsbPermissionReceiver extends BroadcastReceiver {

   public final byte kind;
   public final CodeWaiter callback;

   public UsbPermissionReceiver(CodeWaiter waiter, byte kind) {
      super();
      this.kind = kind;
      this.callback = waiter;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      context.getClass();
      intent.getClass();
      switch(this.kind) {
      case 0:
         // Kind 0 accepts only the FIDO action, and it logs the result before passing it on.
         if (Intrinsics.areEqual(intent.getAction(), "sh.haven.core.fido.USB_PERMISSION")) {
            // A broadcast without the "permission" extra counts as denied.
            boolean granted = intent.getBooleanExtra("permission", false);
            Object waiter = this.callback;
            StringBuilder message = new StringBuilder();
            message.append("USB permission callback: granted=");
            message.append(granted);
            Log.d("FidoAuthenticator", message.toString());
            ((CodeWaiter)waiter).onPermissionResult(granted);
         }
         break;
      default:
         // Every kind other than 0 listens for the generic USB action and forwards the grant
         // without logging.
         if (Intrinsics.areEqual(intent.getAction(), "sh.haven.core.usb.USB_PERMISSION")) {
            Object waiter = this.callback;
            ((CodeWaiter)waiter).onPermissionResult(intent.getBooleanExtra("permission", false));
         }
      }

   }
}
