package unnamed

import android.util.Log
import java.util.Objects
import sh.haven.rclone.binding.ocbridge.Conn
import sh.haven.rclone.binding.ocbridge.Listener

/**
 * Many roles under one name, each built by its own constructor. Only the roles whose callers are
 * in the build are here; the first commit's whole class waits in src/unbuilt.
 * The one-argument form with an AnyConnect TCP listener ([target]): handed out by
 * AnyConnectTransport.getSlot, each getHandle() accepts the next connection; close() shuts the
 * listener.
 */
open class DiscoveryAdapter(@JvmField var target: Any?) : ResourceHandle {

    override fun getHandle(): StreamConnection? {
        val conn: Conn?
        try {
            conn = (target as Listener).accept()
        } catch (e: Exception) {
            // A failed accept is logged and gives null rather than throwing.
            Log.e("AnyConnect", "AnyConnect accept failed: ${e.message}", e)
            return null
        }
        return TunnelConnection(Objects.requireNonNull(conn))
    }

    override fun close() {
        try {
            (target as Listener).close()
        } catch (e: Throwable) {
            // errors while closing are ignored
        }
    }
}
