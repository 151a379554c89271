/*
 * Implements an SFTP version 3 client over a PacketChannel, sending each encoded request in chunks
 * of at most 384 bytes. Each request method takes an id, registers a CodeWaiter in pending and
 * sends its packet under sendLock. It then suspends until the reader coroutine parses a reply and
 * completes the waiter stored under that id. Because these methods hold the lock until their reply
 * arrives or 120 seconds pass, their requests run one at a time. init() sends the hello packet and
 * waits for the Version reply, which the reader routes to initResult rather than to pending.
 * close(), called directly or when the channel closes, fails all waiters with an IOException and
 * cancels the background coroutines.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.Attrs as SftpAttrsResponse
import unnamed.DataRecord as SftpDataResponse
import unnamed.SftpAttributes2 as SftpAttributes
import unnamed.Version as SftpVersionResponse
import unnamed.VersionSpec as SftpResponse

/**
 * Async SFTP v3 client over [PacketChannel].
 *
 * A background coroutine routes responses to waiting callers by request id;
 * callers send by taking [sendLock] and hold it until their response arrives.
 */
class SftpClient(private val channel: PacketChannel) {

    /**
     * Every packet is sent while this is held, so chunks of two packets never interleave; request
     * methods keep holding it until their reply arrives or times out.
     */
    private val sendLock = Mutex2()
    /**
     * Starts at 1, and each request takes the current value and advances it.
     */
    private val nextRequestId = AtomicInteger(1)
    /**
     * Maps a request id to the waiter of the call that sent it; a late reply for an id already
     * removed finds no entry and is dropped.
     */
    private val pending = ConcurrentHashMap<Int, CodeWaiter<SftpResponse>>()
    /**
     * Completed once by the reader with the server's Version reply, or failed by failPending on
     * close.
     */
    private val initResult = CodeWaiter<SftpVersionResponse>()

    companion object {
        @JvmField val EMPTY = ByteArray(0)
    }

    /**
     * SupervisorJob keeps a failure in one coroutine from cancelling its sibling; both run until
     * close cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Written by close and read without a lock by both coroutines and every request method;
     * Volatile makes the write visible across threads.
     */
    @Volatile var closed = false

    init {
        // Reader: hands each response to the request waiting on its id.
        scope.launch {
            // The flag is checked only between responses.
            while (!closed) {
                // Version replies carry no request id and go to initResult; any other reply
                // completes the waiter under its requestId, or is ignored if no waiter is
                // registered.
                when (val response = SharedHelpers.parseResponse(channel.receive())) {
                    is SftpVersionResponse -> initResult.complete(response)
                    else -> pending[response.requestId]?.complete(response)
                }
            }
        }
        // Ends the session once the channel is closed.
        scope.launch {
            // Suspends until the channel reports closure, then tears down the session so blocked
            // callers fail instead of waiting out their timeouts.
            channel.awaitClosed()
            close()
        }
    }

    fun close() {
        // Repeated calls return at once; setting the flag first makes request methods refuse new
        // work from here on.
        if (closed) return; closed = true
        // Errors from closing the channel are swallowed so that waiters are still failed and the
        // scope is still cancelled.
        try { channel.close() } catch (_: Throwable) {}
        failPending(IOException("reticulum sftp session closed"))
        // Cancelling last stops the reader and the watcher; when the watcher itself called close,
        // this cancels its own coroutine, which has no work left.
        scope.cancel(null)
    }

    private fun failPending(e: IOException) {
        // Skipped if the Version reply already arrived, so a finished init keeps its result.
        if (!initResult.isCompleted) initResult.completeExceptionally(e)
        for (c in pending.values) {
            c.completeExceptionally(e)
        }
        // Cleared after failing the waiters; each request's finally block also removes its own id.
        pending.clear()
    }

    /** Send SSH_FXP_INIT, await SSH_FXP_VERSION. Fails if the server speaks below v3. */
    suspend fun init() {
        // The hello packet carries no request id; taking the lock keeps its chunks apart from any
        // other packet being sent.
        sendLock.lock(); try { send(SharedHelpers.buildHelloPacket()) } finally { sendLock.unlock() }
        // Waits up to 30 seconds; withTimeout throws TimeoutCancellationException if no Version
        // reply arrives, and a close meanwhile fails the wait with IOException.
        val v = withTimeout(30_000) { initResult.await() }
        // Any version of 3 or above passes; for example, a server reporting version 2 reaches
        // error and raises IllegalStateException.
        if (v.version >= 3) return
        error("sftp-server speaks v" + v.version + "; need v3")
    }

    /** SSH_FXP_OPENDIR -> directory handle bytes (for [readdir]/[closeHandle]). */
    suspend fun opendir(path: String): ByteArray {
        // Refuses new work after close by raising IllegalStateException through error.
        if (closed) error("reticulum sftp session closed")
        // Masking clears the sign bit so ids stay non-negative; after the counter wraps,
        // Int.MIN_VALUE masks to 0.
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            // Registered before sending so the waiter already exists when the reader sees the
            // reply.
            pending[id] = c
            send(SharedHelpers.buildPacketType11(id, path))
            // The lock is still held while waiting up to 120 seconds; a timeout throws, and
            // finally unregisters the id and releases the lock.
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpHandleResponse  -> return resp.handle
                is SftpStatusResponse  -> throw statusException(resp.code, resp.message)
                else -> error("opendir: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_LSTAT -> attributes of path without following symlinks. */
    suspend fun lstat(path: String): SftpAttributes {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType7(id, path))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpAttrsResponse  -> return resp.attrs
                is SftpStatusResponse -> throw statusException(resp.code, resp.message)
                else -> error("lstat: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_MKDIR. */
    suspend fun mkdir(path: String) {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType14(id, path))
            // Only status 0 counts as success; any other code is turned into an exception by
            // statusException.
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpStatusResponse -> { if (resp.code != 0) throw statusException(resp.code, resp.message) }
                else -> error("mkdir: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_OPEN (READ, no create, no trunc). Returns the file handle. */
    suspend fun openRead(path: String): ByteArray {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            // Open flag 1 is SSH_FXF_READ in SFTP v3, with neither CREAT nor TRUNC set, so a
            // missing file fails with a status.
            send(SharedHelpers.buildPacketType3(id, 1, path))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpHandleResponse  -> return resp.handle
                is SftpStatusResponse  -> throw statusException(resp.code, resp.message)
                else -> error("open: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_READ at [offset]. Null on EOF (SSH_FX_EOF). */
    suspend fun read(handle: ByteArray, offset: Long, len: Int): ByteArray? {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            // The reply is either the bytes read, which may be fewer than len, or a status; status
            // 1 is SSH_FX_EOF and maps to null.
            send(SharedHelpers.buildPacketType5(offset, handle, id, len))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpDataResponse   -> return resp.data
                is SftpStatusResponse -> if (resp.code == 1) return null
                    else throw statusException(resp.code, resp.message)
                else -> error("read: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_READDIR -> entries, or null at end-of-listing. */
    suspend fun readdir(handle: ByteArray): List<SftpDirEntry>? {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType12(id, handle))
            // A Name reply carries one batch of entries; callers repeat with the same handle until
            // status 1 (EOF) returns null.
            when (val resp = withTimeout(120_000) { c.await() }) {
                is NameRecord -> return resp.entries
                is SftpStatusResponse -> if (resp.code == 1) return null
                    else throw statusException(resp.code, resp.message)
                else -> error("readdir: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_CLOSE. */
    suspend fun closeHandle(handle: ByteArray) {
        // Unlike the other request methods, this closed check throws IOException, and so does an
        // unexpected reply type.
        if (closed) throw IOException("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType4(id, handle))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpStatusResponse -> if (resp.code != 0)
                    throw statusException(resp.code, resp.message)
                else -> throw IOException("close: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    // ---- write / management ---------------------------------------------------

    /** SSH_FXP_OPEN for write+create+truncate. */
    suspend fun openWrite(path: String): ByteArray {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            // 26 is the SFTP v3 flag sum WRITE (2) + CREAT (8) + TRUNC (16), so an existing file
            // is emptied and a missing one is created.
            send(SharedHelpers.buildPacketType3(id, 26, path))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpHandleResponse  -> return resp.handle
                is SftpStatusResponse  -> throw statusException(resp.code, resp.message)
                else -> error("open: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_WRITE at [offset]. */
    suspend fun write(handle: ByteArray, offset: Long, data: ByteArray, dataOff: Int, len: Int) {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            // Only len bytes of data starting at dataOff are encoded; a status 0 reply confirms
            // the write at offset.
            send(SharedHelpers.buildPacketType6(id, handle, offset, data, dataOff, len))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpStatusResponse -> { if (resp.code != 0) throw statusException(resp.code, resp.message) }
                else -> error("write: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_RMDIR. Throws on failure. */
    suspend fun rmdir(path: String) {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType15(id, path))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpStatusResponse -> { if (resp.code != 0) throw statusException(resp.code, resp.message) }
                else -> error("rmdir: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_REMOVE. Throws on failure. */
    suspend fun remove(path: String) {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType13(id, path))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpStatusResponse -> { if (resp.code != 0) throw statusException(resp.code, resp.message) }
                else -> error("remove: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_RENAME. Throws on failure. */
    suspend fun rename(oldPath: String, newPath: String) {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType18(id, oldPath, newPath))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpStatusResponse -> { if (resp.code != 0) throw statusException(resp.code, resp.message) }
                else -> error("rename: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    /** SSH_FXP_STAT (follows symlinks). */
    suspend fun stat(path: String): SftpAttributes {
        if (closed) error("reticulum sftp session closed")
        val id = (nextRequestId.getAndIncrement() and 0x7fffffff).toInt()
        val c = CodeWaiter<SftpResponse>()
        sendLock.lock(); try {
            pending[id] = c
            send(SharedHelpers.buildPacketType17(id, path))
            when (val resp = withTimeout(120_000) { c.await() }) {
                is SftpAttrsResponse  -> return resp.attrs
                is SftpStatusResponse -> throw statusException(resp.code, resp.message)
                else -> error("stat: unexpected " + resp::class.simpleName)
            }
        } finally { pending.remove(id); sendLock.unlock() }
    }

    // ---- internals -----------------------------------------------------------

    private fun statusException(code: Int, msg: String): IOException {
        // A blank server message is replaced by the number; for example, code 4 with an empty
        // message gives "SFTP status 4".
        val text = if (msg.isBlank()) "SFTP status $code" else msg
        // Status 2 (SSH_FX_NO_SUCH_FILE) becomes FileNotFoundException, so callers can detect a
        // missing path by type; 3 (SSH_FX_PERMISSION_DENIED) gets a prefix; other codes stay plain
        // IOException.
        return when (code) {
            2 -> FileNotFoundException(text)
            3 -> IOException("permission denied: $text")
            else -> IOException(text)
        }
    }

    /** Split into chunks of at most 384 bytes for the channel. */
    private suspend fun send(packet: ByteArray) {
        // Upper bound on each channel.send; for example, a 1000-byte packet goes out as 384, 384
        // and 232 bytes.
        val max = 384
        var off = 0
        // An empty packet sends nothing.
        while (off < packet.size) {
            val end = minOf(off + max, packet.size)
            // copyOfRange gives each chunk its own array; callers hold sendLock, so the chunks of
            // one packet go out consecutively.
            channel.send(packet.copyOfRange(off, end))
            off = end
        }
    }
}
