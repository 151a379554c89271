package unnamed

import android.content.Context
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The USB broker opens a shadowed device and its OUT transfer reaches the device. */
@RunWith(RobolectricTestRunner::class)
class UsbConnectionTest {
    private val name = "/dev/bus/usb/001/002"

    private fun attach(): UsbManager {
        val iface = UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_CDC_DATA, 0, 0)
        iface.setEndpoints(arrayOf(UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        val config = UsbConfiguration(1, "c", 0, 100)
        config.setInterfaces(arrayOf(iface))
        val device = UsbDevice.Builder(name, 0x1234, 0x5678, 2, 0, 0, "maker", "board", "1.0",
            arrayOf(config), "SN1", false, false, false, false, false).build(IUsbSerialReader.Default())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        shadowOf(manager).addOrUpdateUsbDevice(device, true)
        return manager
    }

    @Test
    fun openedDeviceTakesAnOutTransfer() = runBlocking {
        attach()
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        val connection = broker.connect(name)

        val sent = broker.transfer("AT\r".toByteArray(), name, 0x02, 3, 1000)
        assertEquals(3, sent.bytesTransferred)
        val got = ByteArray(3)
        shadowOf(connection).readOutgoingData(got)
        assertArrayEquals("AT\r".toByteArray(), got)
        assertTrue(broker.listDevices().single().isOpen)

        broker.release(name)
        assertFalse(broker.openDevices.containsKey(name))
    }

    @Test(expected = IOException::class)
    fun transferOnAnUnknownEndpointFails() = runBlocking<Unit> {
        attach()
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        broker.connect(name)
        broker.transfer(ByteArray(1), name, 0x05, 1, 1000)
    }
}
