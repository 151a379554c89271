package unnamed

/** The open port of a USB serial session; [release] closes it and its device connection. */
class SessionLink(@JvmField val device: UsbSerialPort) {
    fun release() {
        device.close()
    }
}
