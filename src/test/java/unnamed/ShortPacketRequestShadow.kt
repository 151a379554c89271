package unnamed

import android.hardware.usb.UsbRequest
import java.io.IOException
import java.io.PipedInputStream
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbRequest
import org.robolectric.util.ReflectionHelpers

/**
 * A queued bulk IN request completes as on a device: with what the device has sent, a short packet
 * ending it (Robolectric's request waits until the whole buffer is filled). Set for all tests in
 * robolectric.properties.
 */
@Implements(UsbRequest::class)
class ShortPacketRequestShadow : ShadowUsbRequest() {
    @Implementation
    override fun queue(buffer: ByteBuffer): Boolean {
        val sent = ByteArray(buffer.remaining())
        val count = try {
            ReflectionHelpers.getField<PipedInputStream>(this, "incomingDataPipedInputStream").read(sent)
        } catch (e: IOException) {
            -1
        }
        if (count < 0) return false
        buffer.put(sent, 0, count)
        return true
    }
}
