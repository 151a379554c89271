package unnamed

/**
 * The open port of a USB serial session and, once the session is opened on a tab, the manager
 * reading it ([ioManager]); [release] stops the manager and closes the port and its device connection.
 */
class SessionLink(@JvmField val device: UsbSerialPort) {
    @JvmField var ioManager: SerialIoManager? = null

    fun release() {
        ioManager?.stop()
        device.close()
    }
}
