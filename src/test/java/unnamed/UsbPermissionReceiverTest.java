package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The USB permission broadcast's grant completes the waiter; the other kind's action is ignored. */
@RunWith(RobolectricTestRunner.class)
public class UsbPermissionReceiverTest {
    @Test
    public void usbPermissionBroadcastCompletesWaiterWithGrant() {
        Context context = RuntimeEnvironment.getApplication();
        CodeWaiter<Boolean> waiter = new CodeWaiter<>();
        UsbPermissionReceiver receiver = new UsbPermissionReceiver(waiter, (byte) 1);

        receiver.onReceive(context, new Intent("sh.haven.core.fido.USB_PERMISSION").putExtra("permission", true));
        assertFalse(waiter.isCompleted());

        receiver.onReceive(context, new Intent("sh.haven.core.usb.USB_PERMISSION").putExtra("permission", true));
        assertEquals(Boolean.TRUE, waiter.getCompleted());
    }
}
