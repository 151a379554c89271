package unnamed

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import android.hardware.usb.UsbEndpoint as AndroidEndpoint

/** The mass-storage reader over the USB broker, against a bulk-only stand-in drive backed by an 8-sector image. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BulkOnlyDriveShadow::class])
class UsbMassStorageTest {
    private val name = "/dev/bus/usb/001/003"

    @Before
    fun resetDrive() {
        BulkOnlyDriveShadow.image = ByteArray(8 * 512) { (it / 512 * 16 + it % 7).toByte() }
        BulkOnlyDriveShadow.replies.clear()
    }

    private fun open(): UsbMassStorage = runBlocking {
        val iface = UsbInterface(0, 0, "storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 0x50)
        iface.setEndpoints(arrayOf(AndroidEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
            AndroidEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)))
        val config = UsbConfiguration(1, "c", 0, 100)
        config.setInterfaces(arrayOf(iface))
        val device = UsbDevice.Builder(name, 0x0781, 0x5567, 0, 0, 0, "maker", "stick", "1.0",
            arrayOf(config), "SN2", false, false, false, false, false).build(IUsbSerialReader.Default())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        shadowOf(manager).addOrUpdateUsbDevice(device, true)
        val broker = UsbConnection(RuntimeEnvironment.getApplication(), PhoneLinkSource())
        broker.connect(name)
        val endpoints = arrayListOf(UsbEndpoint(0x02, "bulk", "out"), UsbEndpoint(0x81, "bulk", "in"))
        val info = UsbDevice2(name, 0x0781, 0x5567, 0, "maker", "stick", "SN2", true, true,
            arrayListOf<Any>(UsbInterface2(0, 8, endpoints)))
        UsbMassStorage(UsbHandle(broker, name), info)
    }

    private fun read10(lba: Int, count: Int) = ScsiCommand(byteArrayOf(0x28, 0, (lba shr 24).toByte(), (lba shr 16).toByte(),
        (lba shr 8).toByte(), lba.toByte(), 0, (count shr 8).toByte(), count.toByte(), 0), DataDirection.IN, count * 512)

    @Test
    fun readsCapacityThenABlockOverBulkEndpoints() {
        val drive = open()
        assertEquals(8L, drive.sectorCount)
        assertEquals(512, drive.blockSize)

        val (status, data) = drive.transceive(read10(5, 2), null, 0).let { it.first as ScsiStatus to it.second as ByteArray }
        assertEquals(0, status.status)
        assertArrayEquals(BulkOnlyDriveShadow.image.copyOfRange(5 * 512, 7 * 512), data)
    }

    @Test
    fun aReadPastTheLastSectorIsRefused() {
        val drive = open()
        val e = assertThrows(SectorRangeException::class.java) { drive.checkLbaRange(2, 7L) }
        assertEquals("request out of range: LBA 7 +2 beyond 8 sectors", e.message)

        // The drive itself fails such a read and tells why in its sense data.
        val status = drive.transceive(read10(7, 2), null, 0).first as ScsiStatus
        assertEquals(1, status.code)
        assertEquals("sense key 0x5, ASC 0x21, ASCQ 0x00", drive.senseDescription)
    }

    @Test
    fun blockReadsAndWritesGoThroughTheBlockDevice() {
        val device = BiometricAuthenticator2(open(), false)
        assertEquals(listOf(8L, 16L), device.toBlockAddress(8192, 4096L).let { listOf((it.first as Number).toLong(), (it.second as Number).toLong()) })

        assertArrayEquals(BulkOnlyDriveShadow.image.copyOfRange(1024, 3072), device.readBlocks(2048, 1024L))

        val written = ByteArray(1024) { (it * 5).toByte() }
        device.writeBlocks(3072L, written)
        assertArrayEquals(written, BulkOnlyDriveShadow.image.copyOfRange(3072, 4096))
        assertArrayEquals(written, device.readBlocks(1024, 3072L))

        assertThrows(IllegalArgumentException::class.java) { device.readBlocks(100, 0L) }
        // A run past the last sector is refused before anything is sent.
        val e = assertThrows(ScpProtocolException::class.java) { device.writeBlocks(3584L, ByteArray(1024)) }
        assertEquals(6, e.kind.toInt())
    }
}

/**
 * A bulk-only mass-storage drive behind the shadowed connection: command wrappers arrive on the
 * OUT endpoint, data and status wrappers leave on the IN endpoint. Knows INQUIRY, READ CAPACITY
 * (10), READ (10), WRITE (10) and REQUEST SENSE over [image].
 */
@Implements(UsbDeviceConnection::class)
class BulkOnlyDriveShadow : ShadowUsbDeviceConnection() {
    companion object {
        var image = ByteArray(0)
        val replies = ArrayDeque<ByteArray>()
        private var sense = ByteArray(18).also { it[0] = 0x70 }
        /** Where the data phase of a pending WRITE (10) goes in [image]; -1 with none. */
        private var pendingWrite = -1
    }

    @Implementation
    override fun bulkTransfer(endpoint: AndroidEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int =
        bulkTransfer(endpoint, buffer, 0, length, timeout)

    @Implementation
    override fun bulkTransfer(endpoint: AndroidEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int {
        if (endpoint.address and 0x80 != 0) {
            val reply = replies.removeFirstOrNull() ?: return -1
            reply.copyInto(buffer, offset, 0, minOf(length, reply.size))
            return minOf(length, reply.size)
        }
        val cbw = ByteBuffer.wrap(buffer, offset, length).order(ByteOrder.LITTLE_ENDIAN)
        if (length != 31 && pendingWrite >= 0) {
            buffer.copyInto(image, pendingWrite, offset, offset + minOf(length, image.size - pendingWrite))
            pendingWrite = -1
        } else if (length == 31 && cbw.getInt(offset) == 0x43425355) command(cbw.getInt(offset + 4), cbw.getInt(offset + 8), buffer.copyOfRange(offset + 15, offset + 15 + buffer[offset + 14]))
        return length
    }

    private fun command(tag: Int, dataLength: Int, cdb: ByteArray) {
        val blocks = image.size / 512
        var status = 0
        val data: ByteArray = when (cdb[0].toInt()) {
            0x12 -> ByteArray(36).also { "TEST    STAND-IN DISK   1.0 ".toByteArray().copyInto(it, 8) }
            0x25 -> ByteBuffer.allocate(8).putInt(blocks - 1).putInt(512).array()
            0x03 -> sense.copyOf()
            0x28 -> {
                val lba = ByteBuffer.wrap(cdb, 2, 4).int
                val count = ByteBuffer.wrap(cdb, 7, 2).short.toInt() and 0xFFFF
                if (lba + count > blocks) {
                    status = 1
                    sense = ByteArray(18).also { it[0] = 0x70; it[2] = 0x05; it[12] = 0x21 }
                    ByteArray(dataLength)
                } else {
                    image.copyOfRange(lba * 512, (lba + count) * 512)
                }
            }
            0x2A -> ByteArray(0).also { pendingWrite = ByteBuffer.wrap(cdb, 2, 4).int * 512 }
            else -> ByteArray(0).also { status = 1 }
        }
        if (data.isNotEmpty()) replies.addLast(data)
        replies.addLast(ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN).putInt(0x53425355).putInt(tag)
            .putInt(dataLength - data.size).put(status.toByte()).array())
    }
}
