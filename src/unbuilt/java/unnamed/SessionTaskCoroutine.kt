/*
 * Provides suspending helpers that drive session lifecycles. The loops run inside a scope supplied
 * by the caller and stop when that scope is cancelled. They also stop when a socket fails, when a
 * session leaves the registry, or after repeated keepalive failures. Exit codes become connection
 * states in a manager's connection log. Recovery failures are logged and recorded on the session
 * instead of being thrown.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sh.haven.core.local.LocalSessionManager

class SessionTaskCoroutine {
    suspend fun runPool(
        tasks: Array<Flow2>,
        index: Int,
        counter: AtomicInteger,
        channel: ChannelFactory,
    ) {
        try {
            val collector = ChunkedFlowCollector(channel, index)
            tasks[index].collect(collector)
        } finally {
            // The counter is shared by all pool workers, and each one decrements it in finally,
            // even on failure or cancellation. Only the worker that brings it to 0 closes the
            // channel; if three workers share a counter of 3, the third to exit closes it.
            if (counter.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }

    suspend fun logLocalExit(
        manager: LocalSessionManager,
        session: LocalSession,
        code: Int,
        stateOnly: String,
    ) {
        val connectionLog = manager.connectionLog
        // Exit code 0 maps to DISCONNECTED, and any other value, including a negative one, maps to
        // FAILED.
        val status =
            if (code == 0) ConnectionState.DISCONNECTED else ConnectionState.FAILED
        val message = "Local shell exited (exit code $code)"
        connectionLog.logEvent(
            session.id,
            status,
            message = message,
            detail = stateOnly,
        )
    }

    suspend fun acceptLoop(
        scope: CoroutineScope,
        serverSocket: ServerSocket,
        handler: suspend (Socket) -> Unit,
        port: Int,
    ) {
        while (scope.isActive) {
            val socket =
                try {
                    // The blocking accept runs on the IO dispatcher; any IOException, such as one
                    // from the server socket being closed, ends the loop.
                    withContext(Dispatchers.IO) { serverSocket.accept() }
                } catch (e: IOException) {
                    break
                }
            // Each connection gets its own coroutine in the scope, so the loop goes straight back
            // to accepting without waiting for the handler.
            scope.launch { handler(socket) }
        }
        Log.i("ReticulumForward", "forward accept loop on $port exited")
    }

    suspend fun runQueued(
        host: TaskHost,
        callback: ResultCallback,
        request: TaskRequest,
        index: Int,
    ): Any? =
        host.queue.enqueue { host.perform(index, request, callback) }

    suspend fun chmodRemote(client: SshSession, path: String, mode: Int) {
        val attributes = FileAttributes(55, mode)
        val pathBytes = path.toByteArray(StandardCharsets.UTF_8)
        val encoded = SftpEncoding.encode(attributes)
        // Length-prefixed path followed by the encoded attributes.
        val payload = ByteBuffer.allocate(pathBytes.size + 4 + encoded.size)
        payload.putInt(pathBytes.size)
        payload.put(pathBytes)
        payload.put(encoded)
        // The reply to request code 9 is passed to check, which uses "chmod <path>" as its label.
        val reply = client.channel.send(9, payload.array())
        client.check(reply, "chmod $path")
    }

    suspend fun logGuestExit(
        manager: GuestVmManager,
        guest: GuestSession,
        code: Int,
        stateOnly: String,
    ) {
        val connectionLog = manager.connectionLog
        val status =
            if (code == 0) ConnectionState.DISCONNECTED else ConnectionState.FAILED
        val message = "Guest exited (exit code $code)"
        connectionLog.logEvent(
            guest.id,
            status,
            message = message,
            detail = stateOnly,
        )
    }

    suspend fun keepAlive(scope: CoroutineScope, manager: UmlRecoveryManager, session: String) {
        // Counts consecutive failed probes and resets on any success; the sequence fail, fail, ok,
        // fail leaves it at 1.
        var count = 0
        while (scope.isActive) {
            val intervalMs = 5_000L
            // The delay comes before the probe, so the first probe is sent 5 seconds after start.
            delay(intervalMs)
            // Returns silently once the session is no longer in the registry.
            if (!manager.registry.sessions.containsKey(session)) return
            val ok = runCatching {
                manager.registry.transmit(session, 128, 0, 0, 0, null, 2, 1000)
            }.isSuccess
            if (ok) {
                count = 0
            } else {
                // Gives up after the third consecutive failure, about 15 seconds after the last
                // success.
                count++
                if (count >= 3) {
                    Log.w(
                        "UmlRecoveryManager",
                        "keepalive giving up on $session after $count failures",
                    )
                    return
                }
            }
        }
    }

    suspend fun keepAliveUsbDrive(scope: CoroutineScope, manager: UsbDriveVmManager, session: String) {
        // Works like the keepalive above, but logs under the UsbDriveVmManager tag.
        var count = 0
        while (scope.isActive) {
            val intervalMs = 5_000L
            delay(intervalMs)
            if (!manager.registry.sessions.containsKey(session)) return
            val ok = runCatching {
                manager.registry.transmit(session, 128, 0, 0, 0, null, 2, 1000)
            }.isSuccess
            if (ok) {
                count = 0
            } else {
                count++
                if (count >= 3) {
                    Log.w(
                        "UsbDriveVmManager",
                        "keepalive giving up on $session after $count failures",
                    )
                    return
                }
            }
        }
    }

    suspend fun recoverGuest(manager: UmlRecoveryManager, spec: BootSpec, port: Int, session: String) {
        val vmManager = manager.vmManager
        try {
            val command = vmManager.buildCommand(
                spec.kernel,
                spec.rootfs,
                listOf("haven_nbd_host=169.254.2.2", "haven_nbd_port=$port"),
            )
            vmManager.prepare(command)
            // The session is marked with the new command before register and boot run. A later
            // failure replaces that update with a code-2 failure.
            manager.updateSession(CommandUpdate(command, 0), session)
            vmManager.register(command, null)
            manager.boot(command, session)
        } catch (e: Exception) {
            Log.w("UmlRecoveryManager", "Live recovery boot failed: ${e.message}")
            manager.updateSession(NullFailure(e, 2), session)
        }
    }
}
