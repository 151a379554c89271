package unnamed

import android.content.Context
import android.os.StatFs
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The guest (UML) sessions (start binding 60, the terminal's guestManager): each guest runs as a
 * process on a PTY, its console output kept per session and handed to the terminal attached to
 * it. A guest that exits is marked DISCONNECTED and, unless it is a desktop's guest, its exit goes
 * to the connection log with the console's tail. The guests' rootfs is staged from the app's assets.
 */
class ProxyRegistry(
    @JvmField val context: Context,
    @JvmField val connectionLog: ConnectionLogRepository,
) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val entries = MutableStateFlow<Map<String, ProxyEntry>>(emptyMap())
    val sessions: StateFlow<Map<String, ProxyEntry>> = entries.asStateFlow()

    /** Each guest's console output so far, and the terminal it goes to. */
    @JvmField val consoleLog = ConsoleLog()

    class ConsoleLog {
        private val buffers = ConcurrentHashMap<String, ByteArrayOutputStream>()
        private val listeners = ConcurrentHashMap<String, TriFunction>()

        fun append(sessionId: String, bytes: ByteArray) {
            val buffer = buffers.computeIfAbsent(sessionId) { ByteArrayOutputStream() }
            synchronized(buffer) {
                buffer.write(bytes)
                listeners[sessionId]?.invoke(bytes, 0, bytes.size)
            }
        }

        /** Sends what the guest printed so far to [listener], then everything it prints next. */
        fun attach(sessionId: String, listener: TriFunction) {
            val buffer = buffers.computeIfAbsent(sessionId) { ByteArrayOutputStream() }
            synchronized(buffer) {
                if (listeners[sessionId] === listener) return
                val backlog = buffer.toByteArray()
                if (backlog.isNotEmpty()) listener.invoke(backlog, 0, backlog.size)
                listeners[sessionId] = listener
            }
        }

        /** The last [maxBytes] bytes the guest printed; null when it printed nothing. */
        fun readTail(maxBytes: Int, sessionId: String): ByteArray? {
            val buffer = buffers[sessionId] ?: return null
            val bytes = synchronized(buffer) { buffer.toByteArray() }
            return if (bytes.size <= maxBytes) bytes else bytes.copyOfRange(bytes.size - maxBytes, bytes.size)
        }

        fun remove(sessionId: String) {
            buffers.remove(sessionId)
            listeners.remove(sessionId)
        }
    }

    /** Where staging the guests' rootfs stands. */
    @JvmField val state = ValueStateFlow<InstallState>(IdleState.INSTANCE)

    /** Copies the guests' rootfs image from the app's assets into files/uml (2600 MB free needed). */
    suspend fun stageRootfs() = withContext(Dispatchers.IO) {
        try {
            val available = StatFs(context.filesDir.absolutePath).availableBytes
            check(available >= 2_726_297_600L) {
                "Not enough free space for the guest rootfs: ${available / 1_048_576L} MB available, need 2600 MB"
            }
            state.value = InstallProgress(0)
            context.assets.open("uml/rootfs-aarch64.ext4").use { stream ->
                TerminalUtils2.unpackRootfs(stream, File(context.filesDir, "uml")) { percent ->
                    state.value = InstallProgress(percent as Int)
                    Unit
                }
            }
            state.value = InstallDone
        } catch (e: Exception) {
            File(context.filesDir, "uml/rootfs.ext4.unpack").delete()
            state.value = InstallFailed(e.message ?: "Rootfs staging failed")
            throw e
        }
    }

    /** Starts a guest running [command] for [profileId]; its session id. */
    fun launch(
        profileId: String,
        command: List<String>,
        env: Map<String, String> = emptyMap(),
        tags: List<String> = emptyList(),
    ): String {
        val sessionId = UUID.randomUUID().toString()
        val output = ResultCallback3 { chunk ->
            consoleLog.append(sessionId, chunk as ByteArray)
            Unit
        }
        val onExit: (Any?) -> Any? = { code -> handleExit(sessionId, code as Int) }
        val environment = env.map { (k, v) -> "$k=$v" }.toTypedArray()
        val pty = LocalPtySession(
            sessionId, "", "", command.first(), command.drop(1).toTypedArray(),
            environment, onExit, output, null, 0,
        )
        entries.update { it + (sessionId to ProxyEntry(sessionId, profileId, tags, GuestSessionState.CONNECTING, pty)) }
        try {
            pty.start()
        } catch (e: Throwable) {
            entries.update { current -> current[sessionId]?.let { current + (sessionId to it.copy(GuestSessionState.ERROR, null)) } ?: current }
            throw e
        }
        // A guest that already exited (handleExit ran during start) stays DISCONNECTED.
        entries.update { current -> current[sessionId]?.takeIf { it.status == GuestSessionState.CONNECTING }?.let { current + (sessionId to it.copy(GuestSessionState.CONNECTED)) } ?: current }
        return sessionId
    }

    private fun handleExit(sessionId: String, exitCode: Int): Any {
        Log.d("UmlGuestManager", "Guest $sessionId process exited: $exitCode")
        var entry: ProxyEntry? = null
        entries.update { current ->
            val found = current[sessionId] ?: return@update current
            entry = found
            current + (sessionId to found.copy(GuestSessionState.DISCONNECTED, null))
        }
        val exited = entry ?: return Unit
        exited.session?.close()
        val tail = consoleLog.readTail(2048, sessionId)?.let { String(it, Charsets.UTF_8).trim() }?.takeIf { it.isNotBlank() }
        // A desktop's guest reports through its desktop, not the connection log.
        if (!exited.tags.contains("haven.desktop=1")) {
            scope.launch {
                connectionLog.logEvent(
                    exited.profileId,
                    if (exitCode == 0) ConnectionStatus2.DISCONNECTED else ConnectionStatus2.FAILED,
                    details = "Guest exited (exit code $exitCode)",
                    verboseLog = tail,
                )
            }
        }
        return Unit
    }

    /** Ends the guest [sessionId] and forgets it. */
    fun disconnect(sessionId: String) {
        var removed: ProxyEntry? = null
        entries.update { current -> removed = current[sessionId]; current - sessionId }
        try {
            removed?.session?.close()
        } catch (e: Exception) {
            Log.w("UmlGuestManager", "tearDown failed for $sessionId", e)
        }
        consoleLog.remove(sessionId)
    }

    companion object {
        /** Attaches a terminal to the guest [sessionId]: its output so far, then what follows; its PTY. */
        @JvmStatic
        fun open(registry: ProxyRegistry, sessionId: String, callback: TriFunction): LocalPtySession {
            val entry = registry.entries.value[sessionId] ?: throw IllegalArgumentException("No guest session $sessionId")
            registry.consoleLog.attach(sessionId, callback)
            return entry.session ?: throw IllegalStateException("Guest session $sessionId has ended")
        }
    }
}
