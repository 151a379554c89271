package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.util.Log;

import java.util.Set;

/**
 * Two receivers in one class, chosen by kind. Kind 0 is the app's: HavenApp registers it for the
 * whole process and it hands every attached USB device to the app's USB attach controller. The
 * other kind completes the listener with the first newly attached USB device that passes the checks below.
 */
public final class UsbAttachReceiver extends BroadcastReceiver {
    public final HttpClient2 manager;
    public final Set knownDeviceIds;
    public final FailableDeferred listener;
    public final Context context;
    public final byte kind;

    public UsbAttachReceiver(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
        this.manager = null;
        this.knownDeviceIds = null;
        this.listener = null;
    }

    public UsbAttachReceiver(HttpClient2 manager, Set knownDeviceIds, FailableDeferred listener) {
        this.manager = manager;
        this.knownDeviceIds = knownDeviceIds;
        this.listener = listener;
        this.context = null;
        this.kind = 1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if (this.kind == 0) {
            UsbDevice attached = (UsbDevice) intent.getParcelableExtra("device");
            if (Objects2.areEqual(intent.getAction(), "android.hardware.usb.action.USB_DEVICE_ATTACHED") && attached != null) {
                HavenAppComponent component = (HavenAppComponent) ((HavenBaseApplication) this.context).generatedComponent();
                ((UsbAttachController) component.usbAttachControllerProvider.get()).onDeviceAttached(attached);
            }
            return;
        }
        if (Objects2.areEqual(intent.getAction(), "android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
            // API 33 and later use the typed getParcelableExtra; older releases use the untyped
            // form.
            UsbDevice usbDevice = Build.VERSION.SDK_INT >= 33 ? (UsbDevice) intent.getParcelableExtra("device", UsbDevice.class) : (UsbDevice) intent.getParcelableExtra("device");
            if (usbDevice == null) {
                return;
            }
            this.manager.getClass();
            // Devices for which FidoUsbInterface.find returns null are ignored.
            if (FidoUsbInterface.find(usbDevice) == null) {
                return;
            }
            Integer deviceId = Integer.valueOf(usbDevice.getDeviceId());
            Set set = this.knownDeviceIds;
            // Device ids already in the set never complete the listener.
            if (set.contains(deviceId)) {
                return;
            }
            String productName = usbDevice.getProductName();
            Log.d("FidoAuthenticator", "USB FIDO device attached: ".concat(productName == null ? "(unknown product)" : productName));
            this.listener.complete(new UsbSource(usbDevice));
        }
    }
}
