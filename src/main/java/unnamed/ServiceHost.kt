package unnamed

import android.content.Context
import sh.haven.app.HavenApp

/**
 * What the adb pairing tool (WirelessPairingFlow) shares with the code that pairs once the user
 * replies: the context it opens screens and posts notifications from, the waiter the typed code
 * completes, the pairing port found, and the code prompt on screen.
 */
class ServiceHost(@JvmField val context: Context) {
    @JvmField var codeWaiter: CodeWaiter<String>? = null
    @JvmField var pairingEndpointHolder: Endpoint? = null
    @JvmField var codeFutureHolder: TypedWrapper? = null
    /** Read by NetworkUtils.checkNotDestroyed; no code of this version sets it. */
    @JvmField var destroyed: Boolean = false

    /** Keeps the MCP server's process in the foreground while the user is in Settings. */
    fun ensureForeground() {
        (context.applicationContext as? HavenApp)?.startKeepAliveService()
    }
}
