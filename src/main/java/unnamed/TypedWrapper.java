package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

/**
 * The usbredir session's device handle: the USB broker and the name of the exported device. The
 * same name stands for the adb pairing prompt (built from a context): the notification (id 1399)
 * that asks for the code, and the receiver the pairing flow registers for its reply.
 */
public final class TypedWrapper implements HoverYoyo {
    public final Object connection;
    public final Object deviceName;
    public final Object context;
    public BroadcastReceiver receiver;

    public TypedWrapper(UsbConnection connection, String deviceName) {
        this.connection = connection;
        this.deviceName = deviceName;
        this.context = null;
    }

    public TypedWrapper(Context context) {
        this.connection = null;
        this.deviceName = null;
        this.context = context;
    }

    /**
     * One control transfer on the exported device (5 s timeout): the bytes read for an IN request,
     * none for an OUT one, which sends data.
     */
    public final byte[] controlTransfer(byte[] data, int requestType, int request, int value, int index, int length) {
        return ((UsbConnection) connection).controlTransfer((String) deviceName, requestType, request, value, index, data, length, 5000).data;
    }

    /** Takes the code prompt off the screen; a failure to cancel is ignored. */
    public final void dismiss() {
        try {
            NotificationManagerCompat.from((Context) context).cancel(null, 1399);
        } catch (Throwable ignored) {
        }
    }

    /** Before the code prompt registers its reply receiver: a receiver left registered goes. */
    public final void reset() {
        startYoyo();
    }

    /** The code prompt could not be posted, so nothing will reply: the receiver goes. */
    public final void markFailed() {
        startYoyo();
    }

    /** Unregisters the reply receiver (once: a second call does nothing). */
    @Override
    public final void startYoyo() {
        BroadcastReceiver registered = receiver;
        if (registered != null) {
            try {
                ((Context) context).unregisterReceiver(registered);
            } catch (Throwable e) {
                Log.d("AdbPairingPrompt", "receiver not unregistered: " + e.getMessage());
            }
        }
        receiver = null;
    }
}
