package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import android.os.Build
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The USB broker (start binding 75): opens devices by name after the user's permission, keeps
 * the open connections, and runs transfers on them for the USB/IP and usbredir servers, the
 * mass-storage reader and the UML recovery.
 */
class UsbConnection(private val context: Context, private val arbiter: PhoneLinkSource) {
    /** Opened devices by device name. */
    @JvmField val devices = ConcurrentHashMap<String, UsbDevice>()

    /** Their open connections by device name. */
    @JvmField val openDevices = ConcurrentHashMap<String, UsbDeviceConnection>()

    private val usbManager: UsbManager
        get() = context.getSystemService(Context.USB_SERVICE) as UsbManager

    /** The attached devices as the tools list them. */
    fun listDevices(): ArrayList<UsbDevice2> = usbManager.deviceList.values.mapTo(ArrayList()) { d ->
        val ifaces = ArrayList<Any?>()
        for (i in 0 until d.interfaceCount) ifaces.add(d.getInterface(i))
        UsbDevice2(d.deviceName, d.vendorId, d.productId, d.deviceClass, d.manufacturerName, d.productName,
            runCatching { d.serialNumber }.getOrNull(), usbManager.hasPermission(d), openDevices.containsKey(d.deviceName), ifaces)
    }

    /** Asks for permission to use [device]; true when granted. */
    suspend fun requestPermission(device: UsbDevice): Boolean {
        if (usbManager.hasPermission(device)) return true
        val waiter = CodeWaiter<Boolean>()
        val receiver = UsbPermissionReceiver(waiter, 1.toByte())
        val filter = IntentFilter("sh.haven.core.usb.USB_PERMISSION")
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
        try {
            val intent = Intent("sh.haven.core.usb.USB_PERMISSION").setPackage(context.packageName)
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE))
            return waiter.await()
        } finally {
            context.unregisterReceiver(receiver)
        }
    }

    /** Opens the device called [name] (asking for permission first) and keeps it open. */
    suspend fun connect(name: String): UsbDeviceConnection {
        openDevices[name]?.let { return it }
        val device = usbManager.deviceList[name] ?: throw IOException("USB device '$name' is not attached")
        if (!requestPermission(device)) throw IOException("USB permission denied for $name")
        val connection = usbManager.openDevice(device) ?: throw IOException("USB device '$name' could not be opened")
        for (i in 0 until device.interfaceCount) connection.claimInterface(device.getInterface(i), true)
        devices[name] = device
        openDevices[name] = connection
        return connection
    }

    /** Closes the device called [name]. */
    fun release(name: String) {
        val device = devices.remove(name)
        val connection = openDevices.remove(name) ?: return
        if (device != null) for (i in 0 until device.interfaceCount) connection.releaseInterface(device.getInterface(i))
        connection.close()
    }

    /** The device's raw descriptors, the device descriptor first. */
    fun descriptorsFor(name: String): ByteArray =
        (openDevices[name] ?: throw IOException("USB device '$name' is not open")).rawDescriptors
            ?: throw IOException("USB device '$name' gave no descriptors")

    /**
     * One transfer on [endpointAddress] (bit 7 set: IN, reading up to [length] bytes; else OUT,
     * sending [data]).
     */
    fun transfer(data: ByteArray?, name: String, endpointAddress: Int, length: Int, timeoutMs: Int): TransferResult {
        val connection = openDevices[name] ?: throw IOException("USB device '$name' is not open")
        val endpoint = endpointFor(name, endpointAddress)
        val buffer = if (endpointAddress and 0x80 != 0) ByteArray(length) else (data ?: ByteArray(0))
        val n = connection.bulkTransfer(endpoint, buffer, buffer.size, timeoutMs)
        if (n < 0) throw IOException("USB transfer on endpoint 0x${Integer.toHexString(endpointAddress)} of $name failed")
        return TransferResult(n, if (endpointAddress and 0x80 != 0) buffer.copyOf(n) else ByteArray(0))
    }

    /**
     * One control transfer on endpoint 0 of the device called [name]: [length] bytes read when
     * [requestType] has bit 7 set (IN), else [data] sent.
     */
    fun controlTransfer(name: String, requestType: Int, request: Int, value: Int, index: Int, data: ByteArray?, length: Int, timeoutMs: Int): TransferResult {
        val connection = openDevices[name] ?: throw IOException("USB device '$name' is not open")
        val input = requestType and 0x80 != 0
        val buffer = if (input) ByteArray(length) else (data ?: ByteArray(0))
        val n = connection.controlTransfer(requestType, request, value, index, buffer, if (input) length else buffer.size, timeoutMs)
        if (n < 0) throw IOException("USB control transfer to $name failed")
        return TransferResult(n, if (input) buffer.copyOf(n) else ByteArray(0))
    }

    /** A bulk transfer, as the mass-storage reader names it. */
    fun bulkTransfer(data: ByteArray?, name: String, endpointAddress: Int, length: Int, timeoutMs: Int): TransferResult =
        transfer(data, name, endpointAddress, length, timeoutMs)

    private fun endpointFor(name: String, address: Int): UsbEndpoint {
        val device = devices[name] ?: throw IOException("USB device '$name' is not open")
        for (i in 0 until device.interfaceCount) {
            val iface = device.getInterface(i)
            for (e in 0 until iface.endpointCount) if (iface.getEndpoint(e).address == address) return iface.getEndpoint(e)
        }
        throw IOException("USB device '$name' has no endpoint 0x${Integer.toHexString(address)}")
    }
}
