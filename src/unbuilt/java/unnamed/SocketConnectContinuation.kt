/*
 * Connects the USB handle's socket transport either over TCP to host and port (variant 0) or
 * through connectConfigured (any other variant).
 */
package unnamed

import java.net.InetSocketAddress

internal class SocketConnectContinuation(
    private val variant: Byte,
    private val usbHandle: UsbHandle,
    private val host: String,
    private val port: Int,
    private val label: String,
    private val timeout: Int,
) {
    suspend fun run(): Any? {
        // The transport must be a SocketTransport, and anything else fails this cast before either
        // connection is attempted.
        val socketTransport = usbHandle.transport as SocketTransport
        return when (variant.toInt()) {
            0 -> {
                val address = InetSocketAddress(host, port)
                socketTransport.connectTcp(address, label, timeout)
            }

            else -> {
                socketTransport.connectConfigured(port, timeout, host, label)
            }
        }
    }
}
