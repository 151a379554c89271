package unnamed

import android.net.LocalServerSocket

/**
 * The local socket through which a USB device is shared with the Linux guest: its listening
 * [serverSocket] and the [deviceName] it serves while one is shared. The MCP USB tools stop it
 * under its lock. Starting it is in no file that builds yet.
 */
open class LocalSocketBridge {
    @JvmField var serverSocket: LocalServerSocket? = null
    @JvmField var deviceName: String? = null
}
